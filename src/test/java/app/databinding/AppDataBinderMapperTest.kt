/*
 * Checks the generated data binding code. Inflating the clean result layout through
 * DataBindingUtil must yield ResultPageBindingImpl, with its views bound by id and the binding
 * registered on the root. AppDataBinderMapper must reject a view that lacks the right layout tag,
 * and answer null for a layout id it does not know.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBindingImpl
import com.rajat.superbooster.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBinderMapperTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun dataBindingUtilInflatesTheLayoutsBindingWithItsViews() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.sbx_activity_common_clean, null, false)

        assertTrue(binding is ResultPageBindingImpl)
        binding as ResultPageBinding
        // getBinding on the root returns the same object, so the binding was tagged onto its root
        // view.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        assertEquals(R.id.btn_delete, binding.btnDelete.id)
        assertEquals(R.id.rvMedia, binding.rvMedia.id)
        assertEquals(R.id.tv_tips, binding.tvTips.id)
        // The title view's id comes from another module's R class.
        assertEquals(com.sp.cl.R.id.stv_title, binding.title.id)
    }

    @Test
    fun aViewWithoutItsLayoutTagIsRefusedAndOtherLayoutsAreLeftToTheDependencies() {
        val mapper = AppDataBinderMapper()

        // For a FrameLayout with no tag at all, the mapper throws instead of binding.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, FrameLayout(context), R.layout.sbx_activity_web) }
        val wrongTag = FrameLayout(context).apply { tag = "layout/sbx_activity_about_0" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrongTag, R.layout.sbx_activity_web) }
        // For an id beyond this app's layouts, the mapper returns null rather than throwing.
        assertNull(mapper.getDataBinder(null, wrongTag, R.layout.activity_test2 + 100000))
    }
}
