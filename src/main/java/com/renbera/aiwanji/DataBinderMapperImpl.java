/*
 * Resolves data-binding layouts to their binding classes. A static SparseIntArray turns each
 * R.layout id into a local id from 1 to 30. getDataBinder switches on that id, requires the root
 * view's tag to equal the layout's expected string, and then constructs the matching binding
 * implementation. getLayoutId goes the other way, from tag string to R.layout id, through a
 * HashMap in a holder class, and convertBrIdToString names the two BR variable ids.
 * collectDependencies adds two library mappers for the runtime to consult as well. The tables are
 * filled once in static initializers, and this class only reads them afterwards.
 */
package com.renbera.aiwanji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.databinding.ActivityAboutUsBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAdGeneratorBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAppFolderDetailBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAppListBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAppSelectorBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAppStorageBindingImpl;
import com.renbera.aiwanji.databinding.ActivityAssistantBindingImpl;
import com.renbera.aiwanji.databinding.ActivityContactBindingImpl;
import com.renbera.aiwanji.databinding.ActivityDeviceInfoBindingImpl;
import com.renbera.aiwanji.databinding.ActivityFeatureRecommendBindingImpl;
import com.renbera.aiwanji.databinding.ActivityMainBindingImpl;
import com.renbera.aiwanji.databinding.ActivityMyPermissBindingImpl;
import com.renbera.aiwanji.databinding.ActivityProcessorInfoBindingImpl;
import com.renbera.aiwanji.databinding.ActivityRandomGeneratorBindingImpl;
import com.renbera.aiwanji.databinding.ActivityRulerBindingImpl;
import com.renbera.aiwanji.databinding.ActivitySplashBindingImpl;
import com.renbera.aiwanji.databinding.ActivityTextProcessingBindingImpl;
import com.renbera.aiwanji.databinding.ActivityTimestampConverterBindingImpl;
import com.renbera.aiwanji.databinding.ActivityUnitConversionBindingImpl;
import com.renbera.aiwanji.databinding.ActivityUpgradeBindingImpl;
import com.renbera.aiwanji.databinding.ActivityWebviewBindingImpl;
import com.renbera.aiwanji.databinding.FragmentAccessibilityBindingImpl;
import com.renbera.aiwanji.databinding.FragmentClassBindingImpl;
import com.renbera.aiwanji.databinding.FragmentFloatingBindingImpl;
import com.renbera.aiwanji.databinding.FragmentHomepageBindingImpl;
import com.renbera.aiwanji.databinding.FragmentItemHomeBindingImpl;
import com.renbera.aiwanji.databinding.FragmentMineBindingImpl;
import com.renbera.aiwanji.databinding.FragmentNotificationBindingImpl;
import com.renbera.aiwanji.databinding.ItemHomeFragmentBindingImpl;
import com.renbera.aiwanji.databinding.LayoutEngineToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward and skip zero, because SparseIntArray.get returns 0 for a key it
   * lacks and getDataBinder reads 0 as an unknown layout. A new layout must take the next unused
   * positive id, or its case arm could never be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADGENERATOR = 2;

  private static final int LAYOUT_ACTIVITYAPPFOLDERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAPPLIST = 4;

  private static final int LAYOUT_ACTIVITYAPPSELECTOR = 5;

  private static final int LAYOUT_ACTIVITYAPPSTORAGE = 6;

  private static final int LAYOUT_ACTIVITYASSISTANT = 7;

  private static final int LAYOUT_ACTIVITYCONTACT = 8;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 9;

  private static final int LAYOUT_ACTIVITYFEATURERECOMMEND = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMYPERMISS = 12;

  private static final int LAYOUT_ACTIVITYPROCESSORINFO = 13;

  private static final int LAYOUT_ACTIVITYRANDOMGENERATOR = 14;

  private static final int LAYOUT_ACTIVITYRULER = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTEXTPROCESSING = 17;

  private static final int LAYOUT_ACTIVITYTIMESTAMPCONVERTER = 18;

  private static final int LAYOUT_ACTIVITYUNITCONVERSION = 19;

  private static final int LAYOUT_ACTIVITYUPGRADE = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_FRAGMENTACCESSIBILITY = 22;

  private static final int LAYOUT_FRAGMENTCLASS = 23;

  private static final int LAYOUT_FRAGMENTFLOATING = 24;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 25;

  private static final int LAYOUT_FRAGMENTITEMHOME = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 28;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 29;

  /**
   * Highest local id; the count of 30 layouts also sets the initial capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTENGINETOOLBAR = 30;

  /**
   * Maps each R.layout resource id to its local id, so the switches in both getDataBinder methods
   * work on the compact constants above rather than on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once at class load. Adding a layout takes four matching edits: a constant, a put
    // here, a case arm in getDataBinder, and a tag entry in InnerLayoutIdLookup. Without the put,
    // the lookup returns 0 and the caller gets null for that view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_generator, LAYOUT_ACTIVITYADGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_folder_detail, LAYOUT_ACTIVITYAPPFOLDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_list, LAYOUT_ACTIVITYAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_selector, LAYOUT_ACTIVITYAPPSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_storage, LAYOUT_ACTIVITYAPPSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant, LAYOUT_ACTIVITYASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_recommend, LAYOUT_ACTIVITYFEATURERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_permiss, LAYOUT_ACTIVITYMYPERMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_processor_info, LAYOUT_ACTIVITYPROCESSORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_random_generator, LAYOUT_ACTIVITYRANDOMGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ruler, LAYOUT_ACTIVITYRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_processing, LAYOUT_ACTIVITYTEXTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timestamp_converter, LAYOUT_ACTIVITYTIMESTAMPCONVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_conversion, LAYOUT_ACTIVITYUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessibility, LAYOUT_FRAGMENTACCESSIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating, LAYOUT_FRAGMENTFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_home, LAYOUT_FRAGMENTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_engine_toolbar, LAYOUT_LAYOUTENGINETOOLBAR);
  }

  /**
   * Builds the binding for one inflated root view by going from resource id to local id, then
   * checking the tag, then calling the constructor. A layout absent from the table yields null
   * rather than an exception, while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, the SparseIntArray default, which the next check rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view with no tag passed with an unrelated
      // layoutId still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each arm accepts exactly one tag string, compared by calling equals on the constant, so a
      // tag of another type simply fails to match. Any other tag, including the same layout name
      // with a different suffix, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a view inflated
          // from one layout but bound as another shows both sides in the stack trace.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADGENERATOR: {
          if ("layout/activity_ad_generator_0".equals(tag)) {
            return new ActivityAdGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPFOLDERDETAIL: {
          if ("layout/activity_app_folder_detail_0".equals(tag)) {
            return new ActivityAppFolderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_folder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLIST: {
          if ("layout/activity_app_list_0".equals(tag)) {
            return new ActivityAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSELECTOR: {
          if ("layout/activity_app_selector_0".equals(tag)) {
            return new ActivityAppSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSTORAGE: {
          if ("layout/activity_app_storage_0".equals(tag)) {
            return new ActivityAppStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANT: {
          if ("layout/activity_assistant_0".equals(tag)) {
            return new ActivityAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEATURERECOMMEND: {
          if ("layout/activity_feature_recommend_0".equals(tag)) {
            return new ActivityFeatureRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_recommend is invalid. Received: " + tag);
        }
        // Example: getDataBinder(c, v, R.layout.activity_main) looks up 11, lands here, and
        // returns an ActivityMainBindingImpl when v's tag is "layout/activity_main_0". A tag of
        // "layout/activity_ruler_0" throws here, even though that string is valid for local id 15.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERMISS: {
          if ("layout/activity_my_permiss_0".equals(tag)) {
            return new ActivityMyPermissBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_permiss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESSORINFO: {
          if ("layout/activity_processor_info_0".equals(tag)) {
            return new ActivityProcessorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_processor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOMGENERATOR: {
          if ("layout/activity_random_generator_0".equals(tag)) {
            return new ActivityRandomGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULER: {
          if ("layout/activity_ruler_0".equals(tag)) {
            return new ActivityRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTPROCESSING: {
          if ("layout/activity_text_processing_0".equals(tag)) {
            return new ActivityTextProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMESTAMPCONVERTER: {
          if ("layout/activity_timestamp_converter_0".equals(tag)) {
            return new ActivityTimestampConverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timestamp_converter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERSION: {
          if ("layout/activity_unit_conversion_0".equals(tag)) {
            return new ActivityUnitConversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_conversion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSIBILITY: {
          if ("layout/fragment_accessibility_0".equals(tag)) {
            return new FragmentAccessibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accessibility is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASS: {
          if ("layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATING: {
          if ("layout/fragment_floating_0".equals(tag)) {
            return new FragmentFloatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMHOME: {
          if ("layout/fragment_item_home_0".equals(tag)) {
            return new FragmentItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFRAGMENT: {
          if ("layout/item_home_fragment_0".equals(tag)) {
            return new ItemHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
        }
        // Last arm. The switch has no default, so a local id present in the table but lacking an
        // arm would drop through to the null below.
        case  LAYOUT_LAYOUTENGINETOOLBAR: {
          if ("layout/layout_engine_toolbar_0".equals(tag)) {
            return new LayoutEngineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known arm
    // either returns or throws.
    return null;
  }

  /**
   * Array form of the lookup, for a binding built over several root views. A null or empty array
   * returns null before any lookup; otherwise only the first view's tag is read, and it must be
   * non-null for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to take a tag from, so it is handled before views[0] is
    // touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views play no part in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no arms, so every input that passes the tag check falls through to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for layout ids not in the table.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null tag or a tag not among the 30 known
   * strings yields 0. For example, "layout/activity_ruler_0" yields R.layout.activity_ruler, while
   * "layout/activity_ruler_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and HashMap.get returns null for an absent key, so the null
    // check before unboxing keeps a NullPointerException out of the return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id back into its name: 0 gives "_all", 1 gives "m", and any other id gives
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two library mappers, so the data-binding runtime can
   * query their layouts and variables too. A caller that changes the list does not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on the first access to InnerBrLookup.sKeys, which happens in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys must stay equal to BR._all and BR.m so the names returned match the ids callers pass.
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, built on first access like
   * InnerBrLookup. Each key is the same string getDataBinder demands for that layout, so this
   * table and the switch arms must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Entries invert the tag checks in getDataBinder. A duplicate key here would replace the
      // earlier entry without any error, since HashMap.put overwrites.
      sKeys.put("layout/activity_about_us_0", com.renbera.aiwanji.R.layout.activity_about_us);
      sKeys.put("layout/activity_ad_generator_0", com.renbera.aiwanji.R.layout.activity_ad_generator);
      sKeys.put("layout/activity_app_folder_detail_0", com.renbera.aiwanji.R.layout.activity_app_folder_detail);
      sKeys.put("layout/activity_app_list_0", com.renbera.aiwanji.R.layout.activity_app_list);
      sKeys.put("layout/activity_app_selector_0", com.renbera.aiwanji.R.layout.activity_app_selector);
      sKeys.put("layout/activity_app_storage_0", com.renbera.aiwanji.R.layout.activity_app_storage);
      sKeys.put("layout/activity_assistant_0", com.renbera.aiwanji.R.layout.activity_assistant);
      sKeys.put("layout/activity_contact_0", com.renbera.aiwanji.R.layout.activity_contact);
      sKeys.put("layout/activity_device_info_0", com.renbera.aiwanji.R.layout.activity_device_info);
      sKeys.put("layout/activity_feature_recommend_0", com.renbera.aiwanji.R.layout.activity_feature_recommend);
      sKeys.put("layout/activity_main_0", com.renbera.aiwanji.R.layout.activity_main);
      sKeys.put("layout/activity_my_permiss_0", com.renbera.aiwanji.R.layout.activity_my_permiss);
      sKeys.put("layout/activity_processor_info_0", com.renbera.aiwanji.R.layout.activity_processor_info);
      sKeys.put("layout/activity_random_generator_0", com.renbera.aiwanji.R.layout.activity_random_generator);
      sKeys.put("layout/activity_ruler_0", com.renbera.aiwanji.R.layout.activity_ruler);
      sKeys.put("layout/activity_splash_0", com.renbera.aiwanji.R.layout.activity_splash);
      sKeys.put("layout/activity_text_processing_0", com.renbera.aiwanji.R.layout.activity_text_processing);
      sKeys.put("layout/activity_timestamp_converter_0", com.renbera.aiwanji.R.layout.activity_timestamp_converter);
      sKeys.put("layout/activity_unit_conversion_0", com.renbera.aiwanji.R.layout.activity_unit_conversion);
      sKeys.put("layout/activity_upgrade_0", com.renbera.aiwanji.R.layout.activity_upgrade);
      sKeys.put("layout/activity_webview_0", com.renbera.aiwanji.R.layout.activity_webview);
      sKeys.put("layout/fragment_accessibility_0", com.renbera.aiwanji.R.layout.fragment_accessibility);
      sKeys.put("layout/fragment_class_0", com.renbera.aiwanji.R.layout.fragment_class);
      sKeys.put("layout/fragment_floating_0", com.renbera.aiwanji.R.layout.fragment_floating);
      sKeys.put("layout/fragment_homepage_0", com.renbera.aiwanji.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_item_home_0", com.renbera.aiwanji.R.layout.fragment_item_home);
      sKeys.put("layout/fragment_mine_0", com.renbera.aiwanji.R.layout.fragment_mine);
      sKeys.put("layout/fragment_notification_0", com.renbera.aiwanji.R.layout.fragment_notification);
      sKeys.put("layout/item_home_fragment_0", com.renbera.aiwanji.R.layout.item_home_fragment);
      // Final entry: 30 keys in total, one for each local id above.
      sKeys.put("layout/layout_engine_toolbar_0", com.renbera.aiwanji.R.layout.layout_engine_toolbar);
    }
  }
}
