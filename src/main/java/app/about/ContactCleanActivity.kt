/*
 * Shows the device's contacts grouped into headed sections, lets the user select some and deletes
 * them. initData installs the diff callback and then loads the data through refreshData, which
 * fills the shared contacts list and hands it to the adapter. Row taps go through toggleSelection,
 * which indexes that same list by adapter position, so the list must match the displayed rows. The
 * delete button runs refresh (delete, wait, reload) alongside a cleaning animation. The companion
 * launch opens the screen only after the contacts permission is granted.
 */
package app.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.ui.base.BaseCleanAdActivity
import ad.nativead.topon.ContactBean
import ad.nativead.topon.observeDataEmpty
import ads.manager.EventTracker
import adapter.SelectableSectionAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import cleaner.app.ui.vm.ContactCleanViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.amulyakhare.textdrawable.TextDrawable

/**
 * 联系人清理页
 */
class ContactCleanActivity : BaseCleanAdActivity<ContactCleanViewModel, ResultPageBinding>() {

    /**
     * Header rows and contact rows in display order; rebuilt on every reload.
     */
    private val contacts: MutableList<ContactBean> = mutableListOf()
    /**
     * The color is picked from the name, so contacts with the same name get the same avatar color.
     */
    private val iconStyle = ColorGenerator.MATERIAL
    private val textDrawableBuilder = TextDrawable.builder().round()

    private val adapter: ContactAdapter by lazy { ContactAdapter(this@ContactCleanActivity) }
    private val diffCallback: ContactDiffCallback by lazy { ContactDiffCallback() }

    /**
     * convert fills contact rows and convertHeader fills the section header rows.
     */
    class ContactAdapter(private val activity: ContactCleanActivity):
        SelectableSectionAdapter<ContactBean, BaseViewHolder>(R.layout.scjIlrscc9lnzrvd, R.layout.scjIlrscc9lnzrv_) {

        override fun convert(holder: BaseViewHolder, item: ContactBean) {
            // Name and phone are shown on two lines of a single text view.
            holder.setText(R.id.tv_name, item.name + "\n" + item.phone)
            // 以姓名首字符生成圆形头像
            val drawable = activity.textDrawableBuilder.build(item.name.toCharArray()[0].toString(), activity.iconStyle.getColor(item.name))
            // Selection is shown through the isSelected state of the check image.
            holder.getView<ImageView>(R.id.cb_choose).isSelected = isItemSelected(item)
            holder.setImageDrawable(R.id.iv_img, drawable)
        }

        override fun convertHeader(helper: BaseViewHolder, item: ContactBean) {
            helper.setText(R.id.tv_head, item.head)
        }
    }

    class ContactDiffCallback : DiffUtil.ItemCallback<ContactBean>() {
        /**
         * Both checks compare only contactId, so the diff treats a contact that keeps its id as
         * unchanged even if its name or phone differs.
         */
        override fun areItemsTheSame(oldItem: ContactBean, newItem: ContactBean): Boolean {
            return oldItem.contactId == newItem.contactId
        }
        override fun areContentsTheSame(oldItem: ContactBean, newItem: ContactBean): Boolean {
            return oldItem.contactId == newItem.contactId
        }
    }

    /**
     * Deletes the selected contacts, waits 1.5 seconds, then reloads the list from scratch.
     */
    suspend fun refresh() {
        viewModel.deleteContact(adapter.selectedItems())
        delay(1500)
        refreshData()
    }

    suspend fun refreshData() {
        contacts.clear()
        // Read again from the provider: the view model's cache still holds the contacts just deleted.
        val mutableListOf  = viewModel.getContact(true)
        // LinkedHashMap keeps groups in the order each tag first appears: tags A, B, A give header
        // A, first, third, header B, second.
        val contactsMap = LinkedHashMap<String?, MutableList<ContactBean>>()
        for (item in mutableListOf) {
            contactsMap.getOrPut(item.indexTag) { emptyList<ContactBean>().toMutableList() }.add(item)
        }
        // 每个分组前插入一个分组头
        contactsMap.forEach {
            // A placeholder bean whose only meaningful field is head marks the start of a group.
            contacts.add(ContactBean("aa","bb",0, head = it.key))
            contacts.addAll(it.value)
        }
        adapter.setDiffNewData(contacts)
        adapter.refreshList()
        // Selection may have changed after deletion, so the button label is recomputed.
        updateDeleteButton()
    }

    fun updateDeleteButton() {
        // With 3 selected, the button is enabled and its formatted label shows 3; with none, it is
        // disabled and shows the plain text.
        if (adapter.selectedCount() > 0) {
            binding.btnDelete.isEnabled = true
            binding.btnDelete.text = String.format(
                ColorUtils.getResourceText(R.string.app_delete_choose),
                adapter.selectedCount()
            )
        } else {
            binding.btnDelete.isEnabled = false
            binding.btnDelete.text = ColorUtils.getResourceText(R.string.app_delete_choose_text)
        }
    }

    override fun initData() {
        // Set before the first load so that setDiffNewData has a callback to diff with.
        adapter.setDiffCallback(diffCallback)
        launch {
            refreshData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.initTitle(ColorUtils.getResourceText(R.string.contact_manger_title))
        binding.rvMedia.layoutManager = LinearLayoutManager(this)
        binding.rvMedia.adapter = adapter
        observeDataEmpty(binding.rvMedia, binding.cl2) {
            // When the list is empty, cl is hidden.
            if (it) binding.cl.hide() else binding.cl.show()
        }

        adapter.setOnItemClickListener { adapter,view, position -> toggleSelection(position) }

        binding.btnDelete.setThrottledClickListener {
            EventTracker.logEvent("100036")
            launch { refresh() }
          // The tip text is formatted with the number of selected items, and the tip is hidden
          // once the animation ends.
          playAnima(typeContact, String.format(ColorUtils.getResourceText(R.string.clean_contact_tips),adapter.selectedItems().size)) {
               binding.tvTips.hide()
           }
        }

    }

    private fun toggleSelection(position: Int) {
        // A selected row is deselected and an unselected row is selected, then the button and that
        // one row are refreshed.
        if (adapter.isItemSelected(contacts[position])) {
            adapter.deselectItem(contacts[position])
        } else {
            adapter.selectItem(contacts[position], position)
        }
        updateDeleteButton()
        adapter.notifyItemChanged(position)
    }


    companion object {
        fun launch(context: Context) {
            EventTracker.logEvent("100034")
            // The activity starts only if the permission callback reports true.
            PermissionHelper.requestContacts(context) {
                if (it) context.startActivity(Intent(context, ContactCleanActivity::class.java))
            }
        }
    }

}
