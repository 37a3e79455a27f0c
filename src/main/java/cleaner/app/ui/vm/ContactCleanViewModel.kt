/*
 * Reads phone entries from the system contacts provider, caches them, tags each with an index
 * letter from the pinyin of its first character and sorts by that tag. It then finds duplicate
 * groups or incomplete entries, and deletes chosen entries in one batch. getContact feeds both
 * getContactList and getIncompleteContacts. It refills the private contacts cache, which a
 * non-refresh call reuses. getContactList posts the full list to contactsLiveData before grouping
 * a copy. deleteContact works on the raw contact ids taken from the same query.
 */
package cleaner.app.ui.vm

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import com.github.promeg.pinyinhelper.Pinyin
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import ad.nativead.topon.ContactBean
import ad.nativead.topon.ContactGroupBean
import ad.nativead.topon.ContactMatchType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

class ContactCleanViewModel: BaseViewModel() {


    /**
     * Yields the simple class name written twice, e.g. "AbAb" for "Ab"; an empty name stays empty.
     */
    private fun classNameTag(): String {
        classNameStamp()
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    /**
     * Runs an empty loop of 100 steps and then classNameTag; no contact data is touched.
     */
    private fun waitBriefly() {
        for (index in 0 until 100) {
            // no-op
        }
        classNameTag()
    }

    /**
     * Sets indexTag on every contact in place, then sorts the same list. A first character whose
     * pinyin starts with "Z" gets "Z". Any first letter outside A to Z, lowercase included, gets
     * "#". Null or empty input returns with nothing changed.
     */
    fun indexContacts(contacts: MutableList<ContactBean>?) {
        //判断数据合法性
        if (contacts == null || contacts.isEmpty()) {
            return
        }
        //遍历所有联系人首字符
        val count = contacts.size
        for (i in 0 until count) {
            classNameTag()
            val contact =contacts[i]
            classNameTag()
            // 没有名字的联系人归入"#"
            if (contact.name.isEmpty()) {
                contact.indexTag = "#"
                continue
            }
            //Pinyin.toPinyin获取单个字符的拼音
            val pinYin: String = Pinyin.toPinyin(contact.name.substring(0, 1).toCharArray()[0])
            val firstChar:String=pinYin.substring(0,1)
            //正则表达式，判断首字母是否是大写英文字母
            val fistMatches = firstChar.matches("[A-Z]".toRegex())
            if (fistMatches) {
                classNameTag()
                classNameStamp()
                contact!!.indexTag = firstChar
            } else {
                contact!!.indexTag = "#"
            }
        }
        try {
            // A sort failure is printed and the method returns normally.
            contacts.sortWith { o1, o2 -> compareContacts(o1!!, o2!!)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun classNameStamp(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    /**
     * Puts letter tags in alphabetical order and every "#" tag after all of them; two "#" tags
     * compare equal. For example, "B", "#", "A" sorts to "A", "B", "#".
     */
    private fun compareContacts(o1: ContactBean, o2: ContactBean): Int {
        if ("#" == o1.indexTag) {
            return if ("#" == o2.indexTag) 0 else 1;
        } else if ("#" == o2.indexTag) {
            return -1;
        }
        return o1.indexTag!!.compareTo(o2.indexTag!!);
    }
    /**
     * For each remaining head entry, collects every later entry that matches it by name, by phone
     * or by both, as selected by type (a ContactMatchType ordinal). Each match is removed from
     * contacts, so it never heads a group of its own. For example, names [A, B, A, A] with NAME
     * give [A, A, A] and [B]. Only groups with more than one member are returned, and the list
     * passed in is changed.
     */
    private fun groupDuplicateContacts(
        type: Int,
        contacts: MutableList<ContactBean>
    ): List<ContactGroupBean> {
        val duplicateGroups = ArrayList<ContactGroupBean>()
        var i = 0
        while (i < contacts.size) {
            val duplicateMatches = ArrayList<ContactBean>()
            val contact = contacts[i]
            duplicateMatches.add(contact!!)
            i++
            var j = i
            val duplicateContactInfo = ContactGroupBean()

            while (j < contacts.size) {
                val matchContact = contacts[j]
                j++
                if (type == ContactMatchType.NAME.ordinal
                    && contact.name == matchContact!!.name
                ) {
                    duplicateMatches.add(matchContact)
                    contacts.remove(matchContact)
                    // After a removal the next entry has moved into the slot just read, so j steps
                    // back to read it.
                    j--
                    duplicateContactInfo.index=ContactMatchType.NAME.ordinal
                } else if (type == ContactMatchType.PHONE.ordinal
                    && contact.phone == matchContact!!.phone
                ) {
                    duplicateMatches.add(matchContact)
                    contacts.remove(matchContact)
                    j--
                    duplicateContactInfo.index=ContactMatchType.PHONE.ordinal
                } else if (type == ContactMatchType.ALL.ordinal
                    && contact.phone == matchContact!!.phone
                    && contact.name == matchContact.name
                ) {
                    duplicateMatches.add(matchContact)
                    contacts.remove(matchContact)
                    j--
                    duplicateContactInfo.index=ContactMatchType.ALL.ordinal
                }
            }
            // Whatever the branches set, the group's index ends up equal to type.
            duplicateContactInfo.index=type
            duplicateContactInfo.list = duplicateMatches
            duplicateGroups.add(duplicateContactInfo)
        }
        val duplicateGroupList = ArrayList<ContactGroupBean>()
        for (duplicateContacts in duplicateGroups) {
            // A group of one has no duplicate and is dropped.
            if ((duplicateContacts.list?.size ?: 0) > 1) {
                duplicateGroupList.add(duplicateContacts)
            }
        }
        return duplicateGroupList
    }


    // 已读取联系人的缓存
    private val contacts = mutableListOf<ContactBean>()

    /**
     * Builds one delete per contact on its raw contact id and applies them as one batch on the IO
     * dispatcher, allowing yield points between operations. Provider and remote failures are
     * printed, not rethrown. The cache is not changed here; a later getContact(true) rereads it.
     */
    suspend fun deleteContact(list: List<ContactBean>) =
        withContext(Dispatchers.IO) {
            val operations = arrayListOf<ContentProviderOperation>()
            list.forEach {
                operations.add(
                    ContentProviderOperation.newDelete(
                        ContentUris.withAppendedId(
                            ContactsContract.RawContacts.CONTENT_URI, it.contactId
                        )
                    ).withYieldAllowed(true).build()
                )
            }
            try {
                AppContext.getContext().contentResolver
                    .applyBatch(ContactsContract.AUTHORITY, operations)
            } catch (e: OperationApplicationException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

    /**
     * Returns the cache list itself, which getContact clears and refills on every reload.
     */
    fun getContacts() = contacts

    // 读取系统联系人，非刷新且已有缓存时直接返回缓存
    suspend fun getContact(isRefresh: Boolean): MutableList<ContactBean> {
        return withContext(Dispatchers.IO) {
            // A cache hit returns a copy, as a later refresh clears and refills the cache itself.
            if (contacts.isNotEmpty() && !isRefresh) {
                return@withContext contacts.toMutableList()
            }
            val contactList = mutableListOf<ContactBean>()
            // Queries phone data rows, so a contact with several numbers yields one ContactBean
            // per number, each with the raw contact id of its row.
            val cursor = AppContext.getContext().contentResolver
                .query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
                )
            val contactString = StringBuffer()
            if (cursor != null && cursor.count >= 1) {
                try {
                    while (cursor.moveToNext()) {
                        @SuppressLint("Range")
                        //获取名字
                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                        )
                        //获取号码
                        @SuppressLint("Range")
                        val number = cursor.getString(
                            cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        )
                        @SuppressLint("Range")
                        val contactId = cursor.getLong(
                            cursor.getColumnIndexOrThrow(ContactsContract.Data.RAW_CONTACT_ID)
                        )

                        // 号码处理
                        val compactNumber = number.replace(" ", "")
                        if (compactNumber.isNotEmpty()) {
                            if (compactNumber.startsWith("+86")) {
                                val localNumber = compactNumber.substring(3, compactNumber.length)
                                contactString.append(localNumber + ",")
                            } else {
                                contactString.append(compactNumber + ",")
                            }
                        }
                        // The stored phone has spaces removed but keeps any prefix, so a "+86"
                        // prefix counts toward its length.
                        contactList.add(ContactBean(name, compactNumber, contactId))
                    }
                } catch (e: Exception) {
                    // A failure partway through keeps the rows read so far; they are still indexed
                    // and cached.
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            } else cursor?.close()
            // The cache is replaced only after indexing, so cached entries carry their tags and
            // sorted order.
            indexContacts(contactList)
            contacts.clear()
            contacts.addAll(contactList)
            contactList
        }
    }

    /**
     * Receives the full, ungrouped contact list from getContactList; postValue allows posting from
     * any thread.
     */
    val contactsLiveData = MutableLiveData<List<ContactBean>>()

    /**
     * index is passed to groupDuplicateContacts as its type, so it must be a ContactMatchType
     * ordinal.
     */
    suspend fun getContactList(index: Int, needRefresh: Boolean): List<ContactGroupBean> {
        classNameStamp()
        classNameTag()
        val origContacts = getContact(needRefresh)
        classNameTag()
        waitBriefly()
        contactsLiveData.postValue(origContacts)
        // Grouping removes matched entries from the list it is given: give it a copy, so the cache
        // and the posted list keep every contact.
        val duplicateContacts = groupDuplicateContacts(index, origContacts.toMutableList())
        return duplicateContacts.toMutableList()
    }


    // 获取不完整、无意义的联系人数据
    suspend fun getIncompleteContacts(needRefresh: Boolean): List<ContactBean> {
        pauseBriefly2()
        val contacts = getContact(needRefresh)
        val incompleteList = arrayListOf<ContactBean>()
        // An entry counts as incomplete when its name or phone is empty, or its phone is shorter
        // than 11 characters. For example, a 10-digit phone is incomplete.
        contacts.toMutableList().forEach { contact ->
            if (contact.phone.isEmpty() ||
                contact.name.isEmpty() ||
                contact.phone.length < 7 ||  // 号码长度小于7，无意义数据
                contact.phone.length < 11  // 不完整号码
            ) {
                incompleteList.add(contact)
            }
        }
        return incompleteList
    }

    private fun pauseBriefly2() {
        for (index in 0 until 28) {
            // no-op
        }
    }

}
