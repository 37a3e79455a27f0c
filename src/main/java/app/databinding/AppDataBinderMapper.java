/*
 * Turns layout resource ids and root-view tags into generated data-binding objects for the data
 * binding runtime. A resource id is first converted into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag string and constructs the matching binding class. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies hands the runtime four further mappers to search for layouts not registered
 * here. All lookup tables are filled in static initializers and never written by the methods
 * shown.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

import belnetra.iqgoajlx.lnu.tkiqovxs.GuideScanBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ScanItemBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.LargeFileBinding;
import cleaner.app.ui.databinding.DialogBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.ContactCleanBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.MainBindingImpl;
import cleaner.app.ui.databinding.LayoutScanningBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ScanProgressBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.CleanItemBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.HomeFragmentBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.ScanBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.ListBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.SettingsBinding;
import cleaner.app.ui.databinding.ListPageBaseBindingImpl;
import cleaner.app.ui.databinding.LayoutScanningBindingImpl;
import cleaner.app.ui.databinding.AboutPageBaseBindingImpl;
import cleaner.app.ui.databinding.SplashBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.MainBindingImpl;
import cleaner.app.ui.databinding.DialogBinding;
import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityPopBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.SpeedPageBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityMain2BindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.WebPageBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.LayoutProgressNoticeBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.TipStartBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ScanProgressBindingImpl;
import cleaner.app.ui.databinding.LayoutScanningBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.SpeedPopBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityShellBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.LayoutBatteryNoticeBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.StartBindingImpl;
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellCleanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 37 without gaps, and 0 is left unused on purpose.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0 as "not my
   * layout". Adding a layout takes four matching edits: a constant here, a put in the static block
   * below, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup. Missing any one of
   * them makes the layout unknown or makes it throw.
   */
  private static final int LAYOUT_ACTIVITYTEST = 1;

  private static final int LAYOUT_ACTIVITYTEST2 = 2;

  private static final int LAYOUT_SBXACTIVITYABOUT = 3;

  private static final int LAYOUT_SBXACTIVITYCOMMONCLEAN = 4;

  private static final int LAYOUT_SBXACTIVITYCONTACTCLEAN = 5;

  private static final int LAYOUT_SBXACTIVITYLANGUAGE = 6;

  private static final int LAYOUT_SBXACTIVITYMAIN = 7;

  private static final int LAYOUT_SBXACTIVITYPOP = 8;

  private static final int LAYOUT_SBXACTIVITYSHELL = 9;

  private static final int LAYOUT_SBXACTIVITYSPLASH = 10;

  private static final int LAYOUT_SBXACTIVITYWEB = 11;

  private static final int LAYOUT_SBXFRAGMENTCLEAN = 12;

  private static final int LAYOUT_SBXFRAGMENTEXPLORE = 13;

  private static final int LAYOUT_SBXFRAGMENTGUIDEONE = 14;

  private static final int LAYOUT_SBXFRAGMENTGUIDETWO = 15;

  private static final int LAYOUT_SBXFRAGMENTHOME = 16;

  private static final int LAYOUT_SBXFRAGMENTLARGECLEAN = 17;

  private static final int LAYOUT_SBXFRAGMENTMAIN = 18;

  private static final int LAYOUT_SBXFRAGMENTMORE = 19;

  private static final int LAYOUT_SBXFRAGMENTSHELLCLEAN = 20;

  private static final int LAYOUT_SBXFRAGMENTSHELLRESULT = 21;

  private static final int LAYOUT_SBXITEMPOPAPPSCLEAN = 22;

  private static final int LAYOUT_SBXITEMPOPCOMMON = 23;

  private static final int LAYOUT_SBXITEMPOPDAILY = 24;

  private static final int LAYOUT_SBXITEMPOPINSTALL = 25;

  private static final int LAYOUT_SBXITEMPOPSAVING = 26;

  private static final int LAYOUT_SBXITEMPOPUNCHARGE = 27;

  private static final int LAYOUT_SBXSHELLINFLATERBOOST = 28;

  private static final int LAYOUT_SBXSHELLINFLATERCLEAN = 29;

  private static final int LAYOUT_SBXSHELLINFLATERCLIPBOARD = 30;

  private static final int LAYOUT_SBXSHELLINFLATERCOOLER = 31;

  private static final int LAYOUT_SBXSHELLINFLATERLARGE = 32;

  private static final int LAYOUT_SBXSHELLINFLATERNETSPEED = 33;

  private static final int LAYOUT_SBXSHELLINFLATERPHONESECURITEY = 34;

  private static final int LAYOUT_SBXSHELLINFLATERSAVING = 35;

  private static final int LAYOUT_SBXSHELLINFLATERSPEED = 36;

  private static final int LAYOUT_SBXSHELLINFLATERUNINSTALLRESIDUAL = 37;

  /**
   * Maps a generated resource id to one of the LAYOUT_ constants. The capacity 37 equals the
   * number of puts below, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one resource id with exactly one local number. If two puts shared a number,
    // both layouts would fall into the same switch case and be held to that case's single tag
    // string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_about, LAYOUT_SBXACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_common_clean, LAYOUT_SBXACTIVITYCOMMONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_contact_clean, LAYOUT_SBXACTIVITYCONTACTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_language, LAYOUT_SBXACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_main, LAYOUT_SBXACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_pop, LAYOUT_SBXACTIVITYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_shell, LAYOUT_SBXACTIVITYSHELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_splash, LAYOUT_SBXACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_activity_web, LAYOUT_SBXACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_clean, LAYOUT_SBXFRAGMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_explore, LAYOUT_SBXFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_guide_one, LAYOUT_SBXFRAGMENTGUIDEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_guide_two, LAYOUT_SBXFRAGMENTGUIDETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_home, LAYOUT_SBXFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_large_clean, LAYOUT_SBXFRAGMENTLARGECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_main, LAYOUT_SBXFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_more, LAYOUT_SBXFRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_shell_clean, LAYOUT_SBXFRAGMENTSHELLCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_fragment_shell_result, LAYOUT_SBXFRAGMENTSHELLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_apps_clean, LAYOUT_SBXITEMPOPAPPSCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_common, LAYOUT_SBXITEMPOPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_daily, LAYOUT_SBXITEMPOPDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_install, LAYOUT_SBXITEMPOPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_saving, LAYOUT_SBXITEMPOPSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_item_pop_uncharge, LAYOUT_SBXITEMPOPUNCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_boost, LAYOUT_SBXSHELLINFLATERBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_clean, LAYOUT_SBXSHELLINFLATERCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_clipboard, LAYOUT_SBXSHELLINFLATERCLIPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_cooler, LAYOUT_SBXSHELLINFLATERCOOLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_large, LAYOUT_SBXSHELLINFLATERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_net_speed, LAYOUT_SBXSHELLINFLATERNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_phone_securitey, LAYOUT_SBXSHELLINFLATERPHONESECURITEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_saving, LAYOUT_SBXSHELLINFLATERSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_speed, LAYOUT_SBXSHELLINFLATERSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbx_shell_inflater_uninstall_residual, LAYOUT_SBXSHELLINFLATERUNINSTALLRESIDUAL);
  }

  /**
   * Returns a new list on every call with four other mappers, which the data binding runtime can
   * consult for layouts this class does not register. The preSpinAndRepeatName call returns
   * nothing and writes no field, so it has no influence on the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    preSpinAndRepeatName();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    // This is a different class from the enclosing one despite the shared simple name: it lives in
    // app.cleaner.ui.binding, not app.databinding. The list therefore does not contain this mapper
    // itself.
    result.add(new app.cleaner.ui.binding.AppDataBinderMapper());
    return result;
  }

  /**
   * Translates a BR field id into its name through InnerBrLookup. Only id 0 is registered, so the
   * only non-null answer is "_all"; SparseArray.get yields null for any other id.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Builds the binding for a single-root layout, where layoutId is a resource id. An id missing
   * from INTERNAL_LAYOUT_ID_LOOKUP returns null, which lets the runtime try the mappers from
   * collectDependencies. For a registered id, the view must carry a tag equal to that layout's
   * exact string. A missing or different tag throws an exception instead of returning null, so a
   * mismatch surfaces at inflation time.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.sbx_fragment_home maps to 16 and reaches the LAYOUT_SBXFRAGMENTHOME case.
    // An id that was never put maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is "greater than zero" because the absent-key default is 0 and every registered
    // value lies between 1 and 37.
    if (localizedLayoutId > 0) {
      spinAndRepeatName();
      // The null check sits before the switch, so any registered layout on an untagged view fails
      // with RuntimeException, whichever case it would have reached.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The helper calls scattered through the cases return values that are discarded and write no
      // field, so only the tag comparison and the constructor decide the result. Several layouts
      // share one binding class: MainBindingImpl for sbx_activity_main and sbx_fragment_main,
      // DialogBinding for pop_common and pop_install, LayoutScanningBindingImpl for the boost,
      // cooler and speed inflaters, and ScanProgressBindingImpl for saving and uninstall_residual.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          repeatSimpleName();
          repeatSimpleNameAgain();
          // Calling equals on the string literal keeps the comparison null-safe. A tag that is not
          // a String, or a String belonging to another layout, is unequal and falls through to the
          // throw, whose message includes the received tag.
          if ("layout/activity_test_0".equals(tag)) {
            spinAndRepeatName();
            return new TipStartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST2: {
          if ("layout/activity_test2_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYABOUT: {
          repeatSimpleNameAgain();
          if ("layout/sbx_activity_about_0".equals(tag)) {
            return new AboutPageBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYCOMMONCLEAN: {
          spinAndRepeatName();
          if ("layout/sbx_activity_common_clean_0".equals(tag)) {
            preSpinAndRepeatName();
            return new ResultPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_common_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYCONTACTCLEAN: {
          preSpinAndRepeatName();
          if ("layout/sbx_activity_contact_clean_0".equals(tag)) {
            return new ContactCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_contact_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYLANGUAGE: {
          preSpinAndRepeatName();
          if ("layout/sbx_activity_language_0".equals(tag)) {
            repeatSimpleName();
            // This is the imported ListBinding. The sbx_fragment_clean and sbx_fragment_home cases
            // build the fully qualified cleaner.app.ui.databinding.ListBinding instead, a
            // different type with the same simple name, so the two must not be swapped when
            // editing.
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYMAIN: {
          if ("layout/sbx_activity_main_0".equals(tag)) {
            repeatSimpleNameAgain();
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYPOP: {
          repeatSimpleName();
          if ("layout/sbx_activity_pop_0".equals(tag)) {
            return new ActivityPopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYSHELL: {
          repeatSimpleName();
          if ("layout/sbx_activity_shell_0".equals(tag)) {
            spinAndRepeatName();
            return new ActivityShellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_shell is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYSPLASH: {
          preSpinAndRepeatName();
          spinAndRepeatName();
          if ("layout/sbx_activity_splash_0".equals(tag)) {
            preSpinAndRepeatName();
            return new ActivityMain2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXACTIVITYWEB: {
          if ("layout/sbx_activity_web_0".equals(tag)) {
            repeatSimpleName();
            return new WebPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTCLEAN: {
          repeatSimpleName();
          repeatSimpleName();
          repeatSimpleName();
          if ("layout/sbx_fragment_clean_0".equals(tag)) {
            // The type is written out in full because another ListBinding is already imported. The
            // sbx_fragment_home case returns this same type.
            return new cleaner.app.ui.databinding.ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTEXPLORE: {
          if ("layout/sbx_fragment_explore_0".equals(tag)) {
            repeatSimpleName();
            return new CleanItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTGUIDEONE: {
          if ("layout/sbx_fragment_guide_one_0".equals(tag)) {
            repeatSimpleName();
            preSpinAndRepeatName();
            return new StartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_guide_one is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTGUIDETWO: {
          if ("layout/sbx_fragment_guide_two_0".equals(tag)) {
            return new GuideScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_guide_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTHOME: {
          if ("layout/sbx_fragment_home_0".equals(tag)) {
            spinAndRepeatName();
            spinAndRepeatName();
            return new cleaner.app.ui.databinding.ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTLARGECLEAN: {
          preSpinAndRepeatName();
          if ("layout/sbx_fragment_large_clean_0".equals(tag)) {
            repeatSimpleNameAgain();
            return new LargeFileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_large_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTMAIN: {
          repeatSimpleNameAgain();
          if ("layout/sbx_fragment_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTMORE: {
          if ("layout/sbx_fragment_more_0".equals(tag)) {
            spinAndRepeatName();
            preSpinAndRepeatName();
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTSHELLCLEAN: {
          spinAndRepeatName();
          if ("layout/sbx_fragment_shell_clean_0".equals(tag)) {
            // This is the imported ScanBinding. The sbx_shell_inflater_large case builds the
            // cleaner.app.ui.databinding ScanBinding, a separate type.
            return new ScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_shell_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXFRAGMENTSHELLRESULT: {
          repeatSimpleName();
          if ("layout/sbx_fragment_shell_result_0".equals(tag)) {
            spinAndRepeatName();
            return new ListPageBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_fragment_shell_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPAPPSCLEAN: {
          spinAndRepeatName();
          if ("layout/sbx_item_pop_apps_clean_0".equals(tag)) {
            repeatSimpleName();
            repeatSimpleNameAgain();
            spinAndRepeatName();
            repeatSimpleName();
            return new SpeedPopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_apps_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPCOMMON: {
          if ("layout/sbx_item_pop_common_0".equals(tag)) {
            preSpinAndRepeatName();
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_common is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPDAILY: {
          if ("layout/sbx_item_pop_daily_0".equals(tag)) {
            spinAndRepeatName();
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPINSTALL: {
          if ("layout/sbx_item_pop_install_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_install is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPSAVING: {
          repeatSimpleName();
          if ("layout/sbx_item_pop_saving_0".equals(tag)) {
            return new LayoutProgressNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXITEMPOPUNCHARGE: {
          spinAndRepeatName();
          spinAndRepeatName();
          if ("layout/sbx_item_pop_uncharge_0".equals(tag)) {
            return new LayoutBatteryNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_item_pop_uncharge is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERBOOST: {
          if ("layout/sbx_shell_inflater_boost_0".equals(tag)) {
            repeatSimpleNameAgain();
            return new LayoutScanningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERCLEAN: {
          if ("layout/sbx_shell_inflater_clean_0".equals(tag)) {
            return new ShellCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERCLIPBOARD: {
          if ("layout/sbx_shell_inflater_clipboard_0".equals(tag)) {
            preSpinAndRepeatName();
            return new ShellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_clipboard is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERCOOLER: {
          if ("layout/sbx_shell_inflater_cooler_0".equals(tag)) {
            spinAndRepeatName();
            return new LayoutScanningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_cooler is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERLARGE: {
          spinAndRepeatName();
          repeatSimpleNameAgain();
          if ("layout/sbx_shell_inflater_large_0".equals(tag)) {
            // Fully qualified to pick the cleaner.app.ui.databinding ScanBinding rather than the
            // imported one used by sbx_fragment_shell_clean.
            return new cleaner.app.ui.databinding.ScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_large is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERNETSPEED: {
          if ("layout/sbx_shell_inflater_net_speed_0".equals(tag)) {
            return new SpeedPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERPHONESECURITEY: {
          if ("layout/sbx_shell_inflater_phone_securitey_0".equals(tag)) {
            repeatSimpleName();
            return new ScanItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_phone_securitey is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERSAVING: {
          preSpinAndRepeatName();
          repeatSimpleNameAgain();
          if ("layout/sbx_shell_inflater_saving_0".equals(tag)) {
            return new ScanProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERSPEED: {
          if ("layout/sbx_shell_inflater_speed_0".equals(tag)) {
            repeatSimpleNameAgain();
            return new LayoutScanningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_SBXSHELLINFLATERUNINSTALLRESIDUAL: {
          if ("layout/sbx_shell_inflater_uninstall_residual_0".equals(tag)) {
            return new ScanProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sbx_shell_inflater_uninstall_residual is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. Each of the 37 cases
    // either returns or throws inside the switch, and no registered number lies outside 1 to 37.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a registered layout it only
   * verifies that the first view has a tag, throwing RuntimeException if not. Every path that does
   * not throw ends in null, so this overload builds no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is inspected, and the tags of the remaining roots are never read. The null
      // and length checks above guarantee that index 0 exists.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its resource id. Null and unknown tags both give 0.
   * Example: "layout/sbx_fragment_more_0" returns R.layout.sbx_fragment_more, while
   * "layout/sbx_fragment_more_1" returns 0 because only the _0 forms are registered in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing of a missing map entry, which would otherwise throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Filler: computes the class name twice over and discards the first result.
  public String repeatSimpleNameAgain() {
    // This call's result is dropped, so the value returned comes only from the lines below. Both
    // calls read getClass(), the runtime class, so a subclass would double its own simple name
    // rather than this class's.
    repeatSimpleName();
    String simpleName = getClass().getSimpleName();
    // Example: for this class the result is "AppDataBinderMapperAppDataBinderMapper". An anonymous
    // class has an empty simple name and gets the empty string back; concatenating would give the
    // same empty result.
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  // Filler: empty loop followed by another filler call.
  public void preSpinAndRepeatName() {
    // One call runs 50 empty iterations, then spinAndRepeatName, which runs 93 more and then
    // repeatSimpleName. That is 143 iterations and one name lookup, with no value returned and no
    // field changed.
    for (int i = 0; i < 50; i++) {}
    spinAndRepeatName();
  }

  // Filler: returns the simple class name written twice.
  public String repeatSimpleName() {
    // getSimpleName is evaluated on each call rather than cached, so the cost repeats at every use
    // site in getDataBinder.
    String simpleName = getClass().getSimpleName();
    // The early return only matters for an empty simple name. In that case concatenation would
    // also produce the empty string, so both branches agree.
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  // Filler: empty loop followed by another filler call.
  public void spinAndRepeatName() {
    // The loop body is empty and the repeatSimpleName result is discarded. The only effect of this
    // method is time spent.
    for (int i = 0; i < 93; i++) {}
    repeatSimpleName();
  }

  /**
   * Maps each tag string to its resource id and is read by getLayoutId. Its keys must stay
   * identical to the literals compared in getDataBinder; otherwise getLayoutId would resolve a tag
   * that getDataBinder then rejects, or the reverse. As a nested static class, it is initialized
   * on first access to sKeys rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 37 matches the number of entries. The map is public and mutable, so a put from
     * anywhere changes what getLayoutId returns for every caller.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key follows the pattern "layout/" plus the layout file name plus "_0", the same form
      // the switch cases test against.
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_test2_0", R.layout.activity_test2);
      sKeys.put("layout/sbx_activity_about_0", R.layout.sbx_activity_about);
      sKeys.put("layout/sbx_activity_common_clean_0", R.layout.sbx_activity_common_clean);
      sKeys.put("layout/sbx_activity_contact_clean_0", R.layout.sbx_activity_contact_clean);
      sKeys.put("layout/sbx_activity_language_0", R.layout.sbx_activity_language);
      sKeys.put("layout/sbx_activity_main_0", R.layout.sbx_activity_main);
      sKeys.put("layout/sbx_activity_pop_0", R.layout.sbx_activity_pop);
      sKeys.put("layout/sbx_activity_shell_0", R.layout.sbx_activity_shell);
      sKeys.put("layout/sbx_activity_splash_0", R.layout.sbx_activity_splash);
      sKeys.put("layout/sbx_activity_web_0", R.layout.sbx_activity_web);
      sKeys.put("layout/sbx_fragment_clean_0", R.layout.sbx_fragment_clean);
      sKeys.put("layout/sbx_fragment_explore_0", R.layout.sbx_fragment_explore);
      sKeys.put("layout/sbx_fragment_guide_one_0", R.layout.sbx_fragment_guide_one);
      sKeys.put("layout/sbx_fragment_guide_two_0", R.layout.sbx_fragment_guide_two);
      sKeys.put("layout/sbx_fragment_home_0", R.layout.sbx_fragment_home);
      sKeys.put("layout/sbx_fragment_large_clean_0", R.layout.sbx_fragment_large_clean);
      sKeys.put("layout/sbx_fragment_main_0", R.layout.sbx_fragment_main);
      sKeys.put("layout/sbx_fragment_more_0", R.layout.sbx_fragment_more);
      sKeys.put("layout/sbx_fragment_shell_clean_0", R.layout.sbx_fragment_shell_clean);
      sKeys.put("layout/sbx_fragment_shell_result_0", R.layout.sbx_fragment_shell_result);
      sKeys.put("layout/sbx_item_pop_apps_clean_0", R.layout.sbx_item_pop_apps_clean);
      sKeys.put("layout/sbx_item_pop_common_0", R.layout.sbx_item_pop_common);
      sKeys.put("layout/sbx_item_pop_daily_0", R.layout.sbx_item_pop_daily);
      sKeys.put("layout/sbx_item_pop_install_0", R.layout.sbx_item_pop_install);
      sKeys.put("layout/sbx_item_pop_saving_0", R.layout.sbx_item_pop_saving);
      sKeys.put("layout/sbx_item_pop_uncharge_0", R.layout.sbx_item_pop_uncharge);
      sKeys.put("layout/sbx_shell_inflater_boost_0", R.layout.sbx_shell_inflater_boost);
      sKeys.put("layout/sbx_shell_inflater_clean_0", R.layout.sbx_shell_inflater_clean);
      sKeys.put("layout/sbx_shell_inflater_clipboard_0", R.layout.sbx_shell_inflater_clipboard);
      sKeys.put("layout/sbx_shell_inflater_cooler_0", R.layout.sbx_shell_inflater_cooler);
      sKeys.put("layout/sbx_shell_inflater_large_0", R.layout.sbx_shell_inflater_large);
      sKeys.put("layout/sbx_shell_inflater_net_speed_0", R.layout.sbx_shell_inflater_net_speed);
      sKeys.put("layout/sbx_shell_inflater_phone_securitey_0", R.layout.sbx_shell_inflater_phone_securitey);
      sKeys.put("layout/sbx_shell_inflater_saving_0", R.layout.sbx_shell_inflater_saving);
      sKeys.put("layout/sbx_shell_inflater_speed_0", R.layout.sbx_shell_inflater_speed);
      sKeys.put("layout/sbx_shell_inflater_uninstall_residual_0", R.layout.sbx_shell_inflater_uninstall_residual);
    }

    /**
     * A private constructor prevents instances; the class exists only to hold the static map.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Maps BR ids to names for convertBrIdToString. It holds a single entry, sized to match.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only registration, so every other BR id converts to null.
      sKeys.put(0, "_all");
    }

    /**
     * A private constructor prevents instances, as in InnerLayoutIdLookup.
     */
    private InnerBrLookup() {}
  }
}
