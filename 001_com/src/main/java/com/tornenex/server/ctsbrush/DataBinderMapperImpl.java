/*
 * Maps this package's layout resources to the binding classes that wrap their inflated views, for
 * the androidx data-binding runtime. INTERNAL_LAYOUT_ID_LOOKUP first turns an R.layout id into a
 * dense internal id from 1 to 120. getDataBinder then picks one of three helper methods by block
 * of 50 ids, and that helper checks the root view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. getLayoutId runs the reverse path from tag string to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables
 * are static, filled once in static initializers, and only read afterwards.
 */
package com.tornenex.server.ctsbrush;

import app.databinding.StatsBinding;
import app.databinding.SortListItemBindingImpl;
import app.databinding.NetUsageBindingImpl;
import app.databinding.CleanCardBindingImpl;
import app.databinding.FlowSummaryBinding;
import app.databinding.ItemDescBinding;
import app.databinding.SettingsBinding;
import app.databinding.ToastBinding;
import app.databinding.LoadingItemBinding;
import app.databinding.CleanStorageBinding;
import app.databinding.IconTextBinding;
import app.databinding.BackContainerBinding;
import app.databinding.GoodbyeBinding;
import app.databinding.AdSettingBinding;
import app.databinding.ToolSpeakerBinding;
import app.databinding.ScoreResultBinding;
import app.databinding.PowerSaveBinding;
import app.databinding.BatteryStatusBinding;
import app.databinding.AccelerateBinding;
import app.databinding.FrameOnlyBinding;
import app.databinding.DeepCleanBinding;
import app.databinding.VideoSelectBinding;
import app.databinding.SnowBinding;
import app.databinding.FeedbackBinding;
import app.databinding.VideoTabBinding;
import databinding.GarbageCleanBinding;
import databinding.ActivityMainBinding;
import databinding.MemoryAccelerateBinding;
import databinding.NewsLayoutBinding;
import databinding.NotificationCleanBinding;
import app.databinding.LockerFragmentBinding;
import app.databinding.ActivityAboutBinding;
import app.databinding.SplashItemBinding;
import app.databinding.GrantDialogBinding;
import app.databinding.SplashActivityBinding;
import app.databinding.PermissionSettingsBinding;
import databinding.PhoneLightenBinding;
import app.databinding.LottieAnimBinding;
import app.databinding.CardContentBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.ListItemBinding;
import app.databinding.ImageViewBinding;
import app.databinding.StopDialogBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CleanHomeBinding;
import app.databinding.CleanPanelBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.GrantPanelBinding;
import app.databinding.OptionPanelBinding;
import app.databinding.RepairPanelBinding;
import app.databinding.PolicyPageBinding;
import app.databinding.AppPermissionBinding;
import app.databinding.ShadowBinding;
import app.databinding.CleanActionBinding;
import app.databinding.StopDialogBinding2;
import app.databinding.LottieHeaderBinding;
import app.databinding.WifiPageBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.PermissionListBinding;
import app.databinding.ConfirmDialogBinding4;
import app.databinding.CleanHeaderBinding;
import app.databinding.AppInfoBinding;
import app.databinding.DeviceInfoBinding;
import app.databinding.VideoItemBinding;
import app.databinding.IconTitleItemBinding;
import app.databinding.VirusScanItemBinding;
import app.databinding.ItemImageVideoBinding;
import app.databinding.HeaderRootBinding;
import app.databinding.DateChargeBinding;
import app.databinding.AppCacheBinding;
import app.databinding.PhoneInfoBinding;
import app.databinding.LockListBinding;
import databinding.NewCleanUpBinding;
import databinding.NotificationCollectBinding;
import databinding.NotificationGuideBinding;
import databinding.ScreenLockerSecondBinding;
import databinding.VideoCleanBinding;
import databinding.CleanExpandItemViewBinding;
import databinding.CompleteSingleBinding;
import databinding.DuplicateContentBinding;
import databinding.DuplicateFileBinding;
import databinding.FloatingNewsNormalBinding;
import databinding.VirusResultBinding;
import databinding.FmCleanBinding;
import databinding.CompleteLayoutBinding;
import databinding.CleanDisplayBinding;
import databinding.FmFilePreviewBinding;
import databinding.FmOtherFileBinding;
import databinding.FunctionItemBinding;
import databinding.MemoryItemBinding;
import app.databinding.UnlockTitleBinding;
import databinding.VideoCleanItemBinding;
import app.databinding.NewsMarqueeBinding;
import app.databinding.NewsListBinding;
import app.databinding.WeatherBinding;
import databinding.WxCleanItemBinding;
import app.databinding.LottieTitleBinding;
import app.databinding.PermissionBinding;
import app.databinding.FlowFragmentBinding;
import app.databinding.FlowTabBinding;
import app.databinding.RecyclerBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.RecyclerCardBinding;
import app.databinding.FileStateBinding;
import app.databinding.ScanProgressBinding;
import app.databinding.CleanFragmentBinding;
import app.databinding.ItemFirstBinding;
import app.databinding.FileItemBinding2;
import app.databinding.ContentItemBinding;
import app.databinding.NewsItemBinding;
import app.databinding.SpeedTitleBinding;
import app.databinding.CleanResultBinding;
import app.databinding.DeleteListBinding;
import app.databinding.CleanDialogBinding;
import app.databinding.FileViewPagerBinding2;
import app.databinding.PhoneManagerBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.TitleBarBinding;
import app.databinding.WeatherHeaderBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, the androidx data-binding class that the runtime queries to build a
 * binding for a layout. Instances hold no fields of their own; every method reads the static
 * tables, so any number of instances behave the same. Adding a layout needs four coordinated
 * edits: a new internal-id constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a tag entry in
 * InnerLayoutIdLookup, and a case in the helper whose block of 50 covers the new id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1, and the numbering follows the alphabetical order of the
   * layout names. No constant is 0, because getDataBinder reads the 0 that SparseIntArray.get
   * returns for an unknown key as "not a layout of this module"; a layout given 0 would be
   * unreachable. Id 1 builds an ActivityAboutBinding in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_PANSHIACTIVITYABOUTUS = 1;

  /**
   * Id 2 belongs to panshi_activity_detection, and its case builds a SpeedTitleBinding. Only the
   * case bodies fix which binding class each layout gets, so the constant name says nothing about
   * the type that comes back.
   */
  private static final int LAYOUT_PANSHIACTIVITYDETECTION = 2;

  /**
   * Id 3, panshi_activity_detection_detail, is answered with a DeviceInfoBinding by the first
   * helper.
   */
  private static final int LAYOUT_PANSHIACTIVITYDETECTIONDETAIL = 3;

  /**
   * Id 4, panshi_activity_flow_monitor, yields a LottieHeaderBinding. Like every id from 1 to 50
   * it is handled by internalGetViewDataBinding0, because (4 - 1) / 50 is 0.
   */
  private static final int LAYOUT_PANSHIACTIVITYFLOWMONITOR = 4;

  /**
   * Id 5 yields a PhoneManagerBinding in the first helper.
   */
  private static final int LAYOUT_PANSHIACTIVITYPHONEMANAGER = 5;

  /**
   * Id 6, panshi_activity_phone_security, yields a PowerSaveBinding.
   */
  private static final int LAYOUT_PANSHIACTIVITYPHONESECURITY = 6;

  /**
   * Id 7, the chx flow-usage fragment layout, yields a FlowSummaryBinding.
   */
  private static final int LAYOUT_PANSHICHXFRAGMENTFLOWUSAGE = 7;

  /**
   * Id 8 yields an ItemDescBinding for the phone-detect-result fragment layout.
   */
  private static final int LAYOUT_PANSHIFRAGMENTPHONEDETECTRESULT = 8;

  /**
   * Id 9 yields a SettingsBinding, and id 10 below yields a CleanStorageBinding; both are in the
   * first helper.
   */
  private static final int LAYOUT_PANSHIHOMEABOUTFRAGMENT = 9;

  private static final int LAYOUT_PANSHIHOMEFILEFRAGMENT = 10;

  private static final int LAYOUT_PANSHILBESECACTIVITYAWARDLAYOUT = 11;

  /**
   * Id 12, panshi_lbesec_layout_totast, yields a ToastBinding. The layout name is spelled the same
   * way in the resource reference, the tag literal "layout/panshi_lbesec_layout_totast_0" and the
   * error text, and all three must change together.
   */
  private static final int LAYOUT_PANSHILBESECLAYOUTTOTAST = 12;

  /**
   * Id 13 is an item layout and yields a LoadingItemBinding. Item layouts pass through the same
   * tag check as activity layouts.
   */
  private static final int LAYOUT_PANSHIPHONEMANAGERITEM = 13;

  /**
   * Ids 14 to 45 are the panshi_qx_activity layouts, all inside the first helper's block; id 14
   * yields an AccelerateBinding.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYACCELERATELAYOUT = 14;

  private static final int LAYOUT_PANSHIQXACTIVITYADSETUP = 15;

  /**
   * Id 16, the anti-virus activity layout, yields a BackContainerBinding.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYANTIVIRUS = 16;

  private static final int LAYOUT_PANSHIQXACTIVITYAPPEXITAD = 17;

  private static final int LAYOUT_PANSHIQXACTIVITYASHREMOVAL = 18;

  private static final int LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZATION = 19;

  private static final int LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZING = 20;

  /**
   * Id 21, the charging activity layout, yields a FrameOnlyBinding.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYCHARGING = 21;

  /**
   * Id 22, panshi_qx_activity_clean_finish_ad, yields a SplashItemBinding.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYCLEANFINISHAD = 22;

  private static final int LAYOUT_PANSHIQXACTIVITYCOMPLETE = 23;

  private static final int LAYOUT_PANSHIQXACTIVITYCOOLDOWN = 24;

  private static final int LAYOUT_PANSHIQXACTIVITYDUPLICATEFILE = 25;

  private static final int LAYOUT_PANSHIQXACTIVITYDUPLICATEPREVIEWFILE = 26;

  private static final int LAYOUT_PANSHIQXACTIVITYFEEDBACK = 27;

  private static final int LAYOUT_PANSHIQXACTIVITYFMIMAGEVIDEO = 28;

  private static final int LAYOUT_PANSHIQXACTIVITYFMPREVIEW = 29;

  /**
   * Id 30 yields a GarbageCleanBinding, one of the binding classes imported from the databinding
   * package instead of app.databinding. The package only affects the imports, not the dispatch.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYGARBAGECLEAN = 30;

  private static final int LAYOUT_PANSHIQXACTIVITYLOCKINIT = 31;

  /**
   * Id 32, panshi_qx_activity_main, builds an ActivityMainBinding, which also comes from the
   * databinding package.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYMAIN = 32;

  private static final int LAYOUT_PANSHIQXACTIVITYMEMORYACCELERATE = 33;

  private static final int LAYOUT_PANSHIQXACTIVITYNEWSLAYOUT = 34;

  private static final int LAYOUT_PANSHIQXACTIVITYNOTIFICATIONCLEAN = 35;

  private static final int LAYOUT_PANSHIQXACTIVITYPERMISSIONSSETTING = 36;

  private static final int LAYOUT_PANSHIQXACTIVITYPHONELIGHTENLAYOUT = 37;

  /**
   * Id 38, panshi_qx_activity_privacy_policy, yields a ConfirmDialogBinding4. The numbered
   * confirm-dialog bindings are four distinct types used by ids 38, 50, 52 and 66.
   */
  private static final int LAYOUT_PANSHIQXACTIVITYPRIVACYPOLICY = 38;

  private static final int LAYOUT_PANSHIQXACTIVITYSCREENLOCKER = 39;

  private static final int LAYOUT_PANSHIQXACTIVITYSCREENLOCKERNEW = 40;

  private static final int LAYOUT_PANSHIQXACTIVITYSETTINGS = 41;

  private static final int LAYOUT_PANSHIQXACTIVITYSPLASH = 42;

  private static final int LAYOUT_PANSHIQXACTIVITYVIDEO = 43;

  private static final int LAYOUT_PANSHIQXACTIVITYWIFIACCELERATE = 44;

  private static final int LAYOUT_PANSHIQXACTIVITYWIFICHANNELOPTIMIZATE = 45;

  /**
   * Id 46 yields a CardContentBinding. Ids 46 to 49 are the remaining non-activity, non-dialog qx
   * layouts of the first block.
   */
  private static final int LAYOUT_PANSHIQXADCONTAINER = 46;

  private static final int LAYOUT_PANSHIQXCLEANEXPANDITEMLAYOUT = 47;

  private static final int LAYOUT_PANSHIQXCLEANITEMLAYOUT = 48;

  private static final int LAYOUT_PANSHIQXCOMPLETEIMGLAYOUT = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it, and its case builds a ConfirmDialogBinding2.
   */
  private static final int LAYOUT_PANSHIQXDIALOGCHARGINGLOCKCLOSE = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * where its case builds a StopDialogBinding. Moving a layout across this boundary means moving
   * its case to the other helper as well.
   */
  private static final int LAYOUT_PANSHIQXDIALOGCONFIRMSTOP = 51;

  /**
   * Id 52, the delete-confirm dialog layout, yields the unnumbered ConfirmDialogBinding.
   */
  private static final int LAYOUT_PANSHIQXDIALOGDELETECONFIRMLAYOUT = 52;

  /**
   * Ids 51 to 68 are the dialog layouts; id 53 yields a CleanDialogBinding.
   */
  private static final int LAYOUT_PANSHIQXDIALOGEXITCLEAN = 53;

  private static final int LAYOUT_PANSHIQXDIALOGEXITFUNC = 54;

  private static final int LAYOUT_PANSHIQXDIALOGEXITVIRUS = 55;

  private static final int LAYOUT_PANSHIQXDIALOGIMPROVESAFE = 56;

  private static final int LAYOUT_PANSHIQXDIALOGIMPROVESPEED = 57;

  private static final int LAYOUT_PANSHIQXDIALOGOPENPERM = 58;

  private static final int LAYOUT_PANSHIQXDIALOGOPTIMIZE = 59;

  private static final int LAYOUT_PANSHIQXDIALOGPERMREPAIR = 60;

  private static final int LAYOUT_PANSHIQXDIALOGPOLICYGUIDE = 61;

  private static final int LAYOUT_PANSHIQXDIALOGPOLICYGUIDEAGREE = 62;

  private static final int LAYOUT_PANSHIQXDIALOGPROGRESS = 63;

  /**
   * Id 64, the storage-permission dialog layout, yields a CleanActionBinding.
   */
  private static final int LAYOUT_PANSHIQXDIALOGSTORAGEPERMISSION = 64;

  /**
   * Id 65 yields StopDialogBinding2, a separate class from the StopDialogBinding of id 51.
   */
  private static final int LAYOUT_PANSHIQXDIALOGUNAUTH = 65;

  private static final int LAYOUT_PANSHIQXDIALOGUNSUBSCRIBE = 66;

  private static final int LAYOUT_PANSHIQXDIALOGUSEPERMISSION = 67;

  /**
   * Id 68, panshi_qx_dialog_virus_scan, is one of three layouts whose case instantiates a class
   * ending in BindingImpl directly (CleanCardBindingImpl). The other two are ids 119 and 120.
   */
  private static final int LAYOUT_PANSHIQXDIALOGVIRUSSCAN = 68;

  private static final int LAYOUT_PANSHIQXFILEVIDEOITEM = 69;

  private static final int LAYOUT_PANSHIQXFMNEWS = 70;

  /**
   * Ids 71 to 88 are the qx fragment layouts; id 71 yields a VirusScanItemBinding.
   */
  private static final int LAYOUT_PANSHIQXFRAGMENTANTIVIRUSLAYOUT = 71;

  private static final int LAYOUT_PANSHIQXFRAGMENTCHARGING = 72;

  private static final int LAYOUT_PANSHIQXFRAGMENTCLEANDISPLAY = 73;

  private static final int LAYOUT_PANSHIQXFRAGMENTCOMPLETELAYOUT = 74;

  private static final int LAYOUT_PANSHIQXFRAGMENTFILEMANAGER = 75;

  private static final int LAYOUT_PANSHIQXFRAGMENTGCLAYOUT = 76;

  /**
   * Id 77, panshi_qx_fragment_home, yields a PhoneInfoBinding.
   */
  private static final int LAYOUT_PANSHIQXFRAGMENTHOME = 77;

  private static final int LAYOUT_PANSHIQXFRAGMENTLOCKERFIRST = 78;

  private static final int LAYOUT_PANSHIQXFRAGMENTNEWCLEAN = 79;

  private static final int LAYOUT_PANSHIQXFRAGMENTNEWCLEANUP = 80;

  private static final int LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONCOLLECT = 81;

  private static final int LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONGUIDE = 82;

  private static final int LAYOUT_PANSHIQXFRAGMENTONEKEYBOOSTCOMPLETE = 83;

  private static final int LAYOUT_PANSHIQXFRAGMENTSCREENLOCKERSECOND = 84;

  private static final int LAYOUT_PANSHIQXFRAGMENTVIDEOCLEANLAYOUT = 85;

  private static final int LAYOUT_PANSHIQXFRAGMENTVIRUSCLEANLAYOUT = 86;

  private static final int LAYOUT_PANSHIQXFRAGMENTVIRUSRESULTLAYOUT = 87;

  private static final int LAYOUT_PANSHIQXFRAGMENTWXCLEANLAYOUT = 88;

  /**
   * Ids 89 to 103 are the qx item layouts, split between the second and third helpers at the
   * 100/101 boundary; id 89 yields an IconTitleItemBinding.
   */
  private static final int LAYOUT_PANSHIQXITEMANTIVIRUSRESULT = 89;

  private static final int LAYOUT_PANSHIQXITEMCLEANEXPANDITEMVIEW = 90;

  private static final int LAYOUT_PANSHIQXITEMCOMPLETESINGLELAYOUT = 91;

  private static final int LAYOUT_PANSHIQXITEMDUPLICATECONTENT = 92;

  private static final int LAYOUT_PANSHIQXITEMDUPLICATEFILELAYOUT = 93;

  /**
   * Id 94, the duplicate-top item layout, yields FileItemBinding2.
   */
  private static final int LAYOUT_PANSHIQXITEMDUPLICATETOPLAYOUT = 94;

  private static final int LAYOUT_PANSHIQXITEMFIRSTAPP = 95;

  private static final int LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT = 96;

  private static final int LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT = 97;

  private static final int LAYOUT_PANSHIQXITEMFMCLEANLAYOUT = 98;

  private static final int LAYOUT_PANSHIQXITEMFMFILEPREVIEW = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 1, so its VideoItemBinding case is the last
   * one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PANSHIQXITEMFMIMAGEVIDEO = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 handles ids
   * 101 to 120, starting here with an FmOtherFileBinding.
   */
  private static final int LAYOUT_PANSHIQXITEMFMOTHERFILE = 101;

  private static final int LAYOUT_PANSHIQXITEMFUNCTIONLAYOUT = 102;

  private static final int LAYOUT_PANSHIQXITEMMEMORYACCELERATE = 103;

  private static final int LAYOUT_PANSHIQXTITLEWHITELAYOUT = 104;

  private static final int LAYOUT_PANSHIQXUNLOCKREDPACKEYLAYOUT = 105;

  private static final int LAYOUT_PANSHIQXVIDEOCLEANITEMLAYOUT = 106;

  /**
   * Ids 107 to 110 are the floating news and weather view layouts; id 107 yields a
   * NewsMarqueeBinding.
   */
  private static final int LAYOUT_PANSHIQXVIEWFLOATINGNEWSCOLLAPSELAYOUT = 107;

  private static final int LAYOUT_PANSHIQXVIEWFLOATINGNEWSEXPANSIONLAYOUT = 108;

  private static final int LAYOUT_PANSHIQXVIEWFLOATINGWEATHEREXPANSIONLAYOUT = 109;

  private static final int LAYOUT_PANSHIQXVIEWFLOATINGWEATHERPACKUPLAYOUT = 110;

  private static final int LAYOUT_PANSHIQXWXCLEANITEMLAYOUT = 111;

  /**
   * Ids 112 to 120 cover the panshi_ruyi layouts; id 112 yields a LottieTitleBinding.
   */
  private static final int LAYOUT_PANSHIRUYIACTIVITYTRAFFIC = 112;

  /**
   * Id 113, the traffic-permission dialog layout, yields a PermissionBinding.
   */
  private static final int LAYOUT_PANSHIRUYIDIALOGTRAFFICPERMISSION = 113;

  private static final int LAYOUT_PANSHIRUYIFLOWRESULTLAYOUT = 114;

  private static final int LAYOUT_PANSHIRUYIFLOWSORTACTIVITY = 115;

  private static final int LAYOUT_PANSHIRUYIFLOWSORTFRAGMENT = 116;

  private static final int LAYOUT_PANSHIRUYIFLOWSORTLISTFOOTER = 117;

  /**
   * Id 118, the flow-sort list header, yields a StatsBinding.
   */
  private static final int LAYOUT_PANSHIRUYIFLOWSORTLISTHEADER = 118;

  /**
   * Id 119 yields SortListItemBindingImpl, one of the Impl classes instantiated directly.
   */
  private static final int LAYOUT_PANSHIRUYIFLOWSORTLISTITEM = 119;

  /**
   * Id 120 is the highest id and equals the entry count of both lookup tables. The third helper's
   * block reaches up to 150, since (150 - 1) / 50 = 2. An id of 151 or more would need a fourth
   * helper and a matching branch in getDataBinder; without them getDataBinder falls through and
   * returns null for it.
   */
  private static final int LAYOUT_PANSHIRUYIVIEWTRAFFICRESULTHEAD = 120;

  /**
   * Maps an R.layout resource id to an internal id above. Capacity 120 matches the 120 put calls.
   * The table is static, so its entries belong to the class, and the static block below fills them
   * during class initialization, before any instance method can read them. A resource id from
   * another module is absent and reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Each put pairs a layout resource with its internal id. The bare R resolves to this package's
    // R class, and the same resource constants appear as values in InnerLayoutIdLookup, so
    // renaming or removing a layout means editing both tables, or the id path and the tag path
    // disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_about_us, LAYOUT_PANSHIACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_detection, LAYOUT_PANSHIACTIVITYDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_detection_detail, LAYOUT_PANSHIACTIVITYDETECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_flow_monitor, LAYOUT_PANSHIACTIVITYFLOWMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_phone_manager, LAYOUT_PANSHIACTIVITYPHONEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_activity_phone_security, LAYOUT_PANSHIACTIVITYPHONESECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_chx_fragment_flow_usage, LAYOUT_PANSHICHXFRAGMENTFLOWUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_fragment_phone_detect_result, LAYOUT_PANSHIFRAGMENTPHONEDETECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_home_about_fragment, LAYOUT_PANSHIHOMEABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_home_file_fragment, LAYOUT_PANSHIHOMEFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_lbesec_activity_award_layout, LAYOUT_PANSHILBESECACTIVITYAWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_lbesec_layout_totast, LAYOUT_PANSHILBESECLAYOUTTOTAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_phone_manager_item, LAYOUT_PANSHIPHONEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_accelerate_layout, LAYOUT_PANSHIQXACTIVITYACCELERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_ad_setup, LAYOUT_PANSHIQXACTIVITYADSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_anti_virus, LAYOUT_PANSHIQXACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_app_exit_ad, LAYOUT_PANSHIQXACTIVITYAPPEXITAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_ash_removal, LAYOUT_PANSHIQXACTIVITYASHREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_battery_optimization, LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_battery_optimizing, LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_charging, LAYOUT_PANSHIQXACTIVITYCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_clean_finish_ad, LAYOUT_PANSHIQXACTIVITYCLEANFINISHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_complete, LAYOUT_PANSHIQXACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_cool_down, LAYOUT_PANSHIQXACTIVITYCOOLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_duplicate_file, LAYOUT_PANSHIQXACTIVITYDUPLICATEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_duplicate_preview_file, LAYOUT_PANSHIQXACTIVITYDUPLICATEPREVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_feedback, LAYOUT_PANSHIQXACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_fm_image_video, LAYOUT_PANSHIQXACTIVITYFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_fm_preview, LAYOUT_PANSHIQXACTIVITYFMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_garbage_clean, LAYOUT_PANSHIQXACTIVITYGARBAGECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_lock_init, LAYOUT_PANSHIQXACTIVITYLOCKINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_main, LAYOUT_PANSHIQXACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_memory_accelerate, LAYOUT_PANSHIQXACTIVITYMEMORYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_news_layout, LAYOUT_PANSHIQXACTIVITYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_notification_clean, LAYOUT_PANSHIQXACTIVITYNOTIFICATIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_permissions_setting, LAYOUT_PANSHIQXACTIVITYPERMISSIONSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_phone_lighten_layout, LAYOUT_PANSHIQXACTIVITYPHONELIGHTENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_privacy_policy, LAYOUT_PANSHIQXACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_screen_locker, LAYOUT_PANSHIQXACTIVITYSCREENLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_screen_locker_new, LAYOUT_PANSHIQXACTIVITYSCREENLOCKERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_settings, LAYOUT_PANSHIQXACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_splash, LAYOUT_PANSHIQXACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_video, LAYOUT_PANSHIQXACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_wifi_accelerate, LAYOUT_PANSHIQXACTIVITYWIFIACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_activity_wifi_channel_optimizate, LAYOUT_PANSHIQXACTIVITYWIFICHANNELOPTIMIZATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_ad_container, LAYOUT_PANSHIQXADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_clean_expand_item_layout, LAYOUT_PANSHIQXCLEANEXPANDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_clean_item_layout, LAYOUT_PANSHIQXCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_complete_img_layout, LAYOUT_PANSHIQXCOMPLETEIMGLAYOUT);
    // Last entry whose internal id (50) falls in the first helper's block. SparseIntArray keeps
    // its keys sorted by resource id whatever the insertion order, so the order of these puts only
    // matters for readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_charging_lock_close, LAYOUT_PANSHIQXDIALOGCHARGINGLOCKCLOSE);
    // From here on, the internal ids are 51 or more and reach internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_confirm_stop, LAYOUT_PANSHIQXDIALOGCONFIRMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_delete_confirm_layout, LAYOUT_PANSHIQXDIALOGDELETECONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_exit_clean, LAYOUT_PANSHIQXDIALOGEXITCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_exit_func, LAYOUT_PANSHIQXDIALOGEXITFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_exit_virus, LAYOUT_PANSHIQXDIALOGEXITVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_improve_safe, LAYOUT_PANSHIQXDIALOGIMPROVESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_improve_speed, LAYOUT_PANSHIQXDIALOGIMPROVESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_open_perm, LAYOUT_PANSHIQXDIALOGOPENPERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_optimize, LAYOUT_PANSHIQXDIALOGOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_perm_repair, LAYOUT_PANSHIQXDIALOGPERMREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_policy_guide, LAYOUT_PANSHIQXDIALOGPOLICYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_policy_guide_agree, LAYOUT_PANSHIQXDIALOGPOLICYGUIDEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_progress, LAYOUT_PANSHIQXDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_storage_permission, LAYOUT_PANSHIQXDIALOGSTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_unauth, LAYOUT_PANSHIQXDIALOGUNAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_unsubscribe, LAYOUT_PANSHIQXDIALOGUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_use_permission, LAYOUT_PANSHIQXDIALOGUSEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_dialog_virus_scan, LAYOUT_PANSHIQXDIALOGVIRUSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_file_video_item, LAYOUT_PANSHIQXFILEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fm_news, LAYOUT_PANSHIQXFMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_anti_virus_layout, LAYOUT_PANSHIQXFRAGMENTANTIVIRUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_charging, LAYOUT_PANSHIQXFRAGMENTCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_clean_display, LAYOUT_PANSHIQXFRAGMENTCLEANDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_complete_layout, LAYOUT_PANSHIQXFRAGMENTCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_file_manager, LAYOUT_PANSHIQXFRAGMENTFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_gc_layout, LAYOUT_PANSHIQXFRAGMENTGCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_home, LAYOUT_PANSHIQXFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_locker_first, LAYOUT_PANSHIQXFRAGMENTLOCKERFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_new_clean, LAYOUT_PANSHIQXFRAGMENTNEWCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_new_clean_up, LAYOUT_PANSHIQXFRAGMENTNEWCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_notification_collect, LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_notification_guide, LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_one_key_boost_complete, LAYOUT_PANSHIQXFRAGMENTONEKEYBOOSTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_screen_locker_second, LAYOUT_PANSHIQXFRAGMENTSCREENLOCKERSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_video_clean_layout, LAYOUT_PANSHIQXFRAGMENTVIDEOCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_virus_clean_layout, LAYOUT_PANSHIQXFRAGMENTVIRUSCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_virus_result_layout, LAYOUT_PANSHIQXFRAGMENTVIRUSRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_fragment_wx_clean_layout, LAYOUT_PANSHIQXFRAGMENTWXCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_anti_virus_result, LAYOUT_PANSHIQXITEMANTIVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_clean_expand_item_view, LAYOUT_PANSHIQXITEMCLEANEXPANDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_complete_single_layout, LAYOUT_PANSHIQXITEMCOMPLETESINGLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_duplicate_content, LAYOUT_PANSHIQXITEMDUPLICATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_duplicate_file_layout, LAYOUT_PANSHIQXITEMDUPLICATEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_duplicate_top_layout, LAYOUT_PANSHIQXITEMDUPLICATETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_first_app, LAYOUT_PANSHIQXITEMFIRSTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_floating_news_expansion_multi_pic_layout, LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_floating_news_expansion_normal_layout, LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_fm_clean_layout, LAYOUT_PANSHIQXITEMFMCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_fm_file_preview, LAYOUT_PANSHIQXITEMFMFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_fm_image_video, LAYOUT_PANSHIQXITEMFMIMAGEVIDEO);
    // First entry whose internal id (101) reaches internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_fm_other_file, LAYOUT_PANSHIQXITEMFMOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_function_layout, LAYOUT_PANSHIQXITEMFUNCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_item_memory_accelerate, LAYOUT_PANSHIQXITEMMEMORYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_title_white_layout, LAYOUT_PANSHIQXTITLEWHITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_unlock_red_packey_layout, LAYOUT_PANSHIQXUNLOCKREDPACKEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_video_clean_item_layout, LAYOUT_PANSHIQXVIDEOCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_view_floating_news_collapse_layout, LAYOUT_PANSHIQXVIEWFLOATINGNEWSCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_view_floating_news_expansion_layout, LAYOUT_PANSHIQXVIEWFLOATINGNEWSEXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_view_floating_weather_expansion_layout, LAYOUT_PANSHIQXVIEWFLOATINGWEATHEREXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_view_floating_weather_pack_up_layout, LAYOUT_PANSHIQXVIEWFLOATINGWEATHERPACKUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_qx_wx_clean_item_layout, LAYOUT_PANSHIQXWXCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_activity_traffic, LAYOUT_PANSHIRUYIACTIVITYTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_dialog_traffic_permission, LAYOUT_PANSHIRUYIDIALOGTRAFFICPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_result_layout, LAYOUT_PANSHIRUYIFLOWRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_sort_activity, LAYOUT_PANSHIRUYIFLOWSORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_sort_fragment, LAYOUT_PANSHIRUYIFLOWSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_sort_list_footer, LAYOUT_PANSHIRUYIFLOWSORTLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_sort_list_header, LAYOUT_PANSHIRUYIFLOWSORTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_flow_sort_list_item, LAYOUT_PANSHIRUYIFLOWSORTLISTITEM);
    // Final entry. The table now holds 120 keys, one per internal id from 1 to 120; a repeated
    // resource key would overwrite the earlier value instead of adding a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panshi_ruyi_view_traffic_result_head, LAYOUT_PANSHIRUYIVIEWTRAFFICRESULTHEAD);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the block that getDataBinder routes here when (id -
   * 1) / 50 is 0. Each case compares the root view's tag with the exact string "layout/<name>_0"
   * and constructs the matching binding from the given component and view. Any other tag ends in
   * an IllegalArgumentException that quotes the tag received, so a view from a different layout
   * fails loudly instead of being bound to the wrong class.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only the 50 ids of this block have cases. An id from another block falls out of the switch
    // to the null return at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_PANSHIACTIVITYABOUTUS: {
        // Calling equals on the literal, not on tag, means a null tag cannot cause a
        // NullPointerException here. A null fails the test and reaches the
        // IllegalArgumentException, whose message then ends in "Received: null". getDataBinder
        // already rejects null tags, so this only matters for direct calls.
        if ("layout/panshi_activity_about_us_0".equals(tag)) {
          // The result for id 1 is an ActivityAboutBinding built with the caller's component and
          // root view. Callers must cast to exactly this class.
          return new ActivityAboutBinding(component, view);
        }
        // Thrown when the view carries a tag that belongs to another layout. String concatenation
        // renders any tag object through its toString, or as "null".
        throw new IllegalArgumentException("The tag for panshi_activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIACTIVITYDETECTION: {
        if ("layout/panshi_activity_detection_0".equals(tag)) {
          // Layout panshi_activity_detection yields a SpeedTitleBinding. Renaming a binding class
          // means updating this constructor call as well as its import.
          return new SpeedTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_activity_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIACTIVITYDETECTIONDETAIL: {
        if ("layout/panshi_activity_detection_detail_0".equals(tag)) {
          return new DeviceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_activity_detection_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIACTIVITYFLOWMONITOR: {
        if ("layout/panshi_activity_flow_monitor_0".equals(tag)) {
          // The flow-monitor activity gets a LottieHeaderBinding. Every case follows the same
          // test-then-throw shape, so no case can fall through into the next one.
          return new LottieHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_activity_flow_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIACTIVITYPHONEMANAGER: {
        if ("layout/panshi_activity_phone_manager_0".equals(tag)) {
          return new PhoneManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_activity_phone_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIACTIVITYPHONESECURITY: {
        if ("layout/panshi_activity_phone_security_0".equals(tag)) {
          return new PowerSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_activity_phone_security is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHICHXFRAGMENTFLOWUSAGE: {
        if ("layout/panshi_chx_fragment_flow_usage_0".equals(tag)) {
          return new FlowSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_chx_fragment_flow_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIFRAGMENTPHONEDETECTRESULT: {
        if ("layout/panshi_fragment_phone_detect_result_0".equals(tag)) {
          return new ItemDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_fragment_phone_detect_result is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIHOMEABOUTFRAGMENT: {
        if ("layout/panshi_home_about_fragment_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_home_about_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIHOMEFILEFRAGMENT: {
        if ("layout/panshi_home_file_fragment_0".equals(tag)) {
          // The home-file fragment layout gets a CleanStorageBinding, built with the same two
          // arguments as every other binding here.
          return new CleanStorageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_home_file_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHILBESECACTIVITYAWARDLAYOUT: {
        if ("layout/panshi_lbesec_activity_award_layout_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_lbesec_activity_award_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHILBESECLAYOUTTOTAST: {
        if ("layout/panshi_lbesec_layout_totast_0".equals(tag)) {
          return new ToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_lbesec_layout_totast is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIPHONEMANAGERITEM: {
        if ("layout/panshi_phone_manager_item_0".equals(tag)) {
          return new LoadingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_phone_manager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYACCELERATELAYOUT: {
        if ("layout/panshi_qx_activity_accelerate_layout_0".equals(tag)) {
          // The accelerate activity layout gets an AccelerateBinding. The tag literal carries the
          // "_0" suffix like every other tag this class checks.
          return new AccelerateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_accelerate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYADSETUP: {
        if ("layout/panshi_qx_activity_ad_setup_0".equals(tag)) {
          return new AdSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_ad_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYANTIVIRUS: {
        if ("layout/panshi_qx_activity_anti_virus_0".equals(tag)) {
          return new BackContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_anti_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYAPPEXITAD: {
        if ("layout/panshi_qx_activity_app_exit_ad_0".equals(tag)) {
          return new GoodbyeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_app_exit_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYASHREMOVAL: {
        if ("layout/panshi_qx_activity_ash_removal_0".equals(tag)) {
          return new ToolSpeakerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_ash_removal is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZATION: {
        if ("layout/panshi_qx_activity_battery_optimization_0".equals(tag)) {
          // The battery-optimization layout gets a BatteryStatusBinding, and id 20 right after
          // gets a ScoreResultBinding.
          return new BatteryStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_battery_optimization is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYBATTERYOPTIMIZING: {
        if ("layout/panshi_qx_activity_battery_optimizing_0".equals(tag)) {
          return new ScoreResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_battery_optimizing is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYCHARGING: {
        if ("layout/panshi_qx_activity_charging_0".equals(tag)) {
          return new FrameOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_charging is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYCLEANFINISHAD: {
        if ("layout/panshi_qx_activity_clean_finish_ad_0".equals(tag)) {
          return new SplashItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_clean_finish_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYCOMPLETE: {
        if ("layout/panshi_qx_activity_complete_0".equals(tag)) {
          return new DeepCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYCOOLDOWN: {
        if ("layout/panshi_qx_activity_cool_down_0".equals(tag)) {
          return new SnowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_cool_down is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYDUPLICATEFILE: {
        if ("layout/panshi_qx_activity_duplicate_file_0".equals(tag)) {
          return new VideoSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_duplicate_file is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYDUPLICATEPREVIEWFILE: {
        if ("layout/panshi_qx_activity_duplicate_preview_file_0".equals(tag)) {
          return new DeleteListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_duplicate_preview_file is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYFEEDBACK: {
        if ("layout/panshi_qx_activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYFMIMAGEVIDEO: {
        if ("layout/panshi_qx_activity_fm_image_video_0".equals(tag)) {
          return new VideoTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_fm_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYFMPREVIEW: {
        if ("layout/panshi_qx_activity_fm_preview_0".equals(tag)) {
          return new FileViewPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_fm_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYGARBAGECLEAN: {
        if ("layout/panshi_qx_activity_garbage_clean_0".equals(tag)) {
          // GarbageCleanBinding comes from the databinding package; it is still returned as a
          // ViewDataBinding, so callers see no difference in the method's return type.
          return new GarbageCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_garbage_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYLOCKINIT: {
        if ("layout/panshi_qx_activity_lock_init_0".equals(tag)) {
          return new LockerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_lock_init is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYMAIN: {
        if ("layout/panshi_qx_activity_main_0".equals(tag)) {
          // The main activity layout gets an ActivityMainBinding.
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYMEMORYACCELERATE: {
        if ("layout/panshi_qx_activity_memory_accelerate_0".equals(tag)) {
          return new MemoryAccelerateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_memory_accelerate is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYNEWSLAYOUT: {
        if ("layout/panshi_qx_activity_news_layout_0".equals(tag)) {
          return new NewsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYNOTIFICATIONCLEAN: {
        if ("layout/panshi_qx_activity_notification_clean_0".equals(tag)) {
          return new NotificationCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_notification_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYPERMISSIONSSETTING: {
        if ("layout/panshi_qx_activity_permissions_setting_0".equals(tag)) {
          return new PermissionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_permissions_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYPHONELIGHTENLAYOUT: {
        if ("layout/panshi_qx_activity_phone_lighten_layout_0".equals(tag)) {
          return new PhoneLightenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_phone_lighten_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYPRIVACYPOLICY: {
        if ("layout/panshi_qx_activity_privacy_policy_0".equals(tag)) {
          // The privacy-policy activity layout gets a ConfirmDialogBinding4.
          return new ConfirmDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYSCREENLOCKER: {
        if ("layout/panshi_qx_activity_screen_locker_0".equals(tag)) {
          return new CleanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_screen_locker is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYSCREENLOCKERNEW: {
        if ("layout/panshi_qx_activity_screen_locker_new_0".equals(tag)) {
          // The newer screen-locker layout gets a CleanHomeBinding, while id 39 just above gets a
          // CleanResultBinding.
          return new CleanHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_screen_locker_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYSETTINGS: {
        if ("layout/panshi_qx_activity_settings_0".equals(tag)) {
          return new PermissionSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYSPLASH: {
        if ("layout/panshi_qx_activity_splash_0".equals(tag)) {
          // The splash activity layout gets a SplashActivityBinding.
          return new SplashActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYVIDEO: {
        if ("layout/panshi_qx_activity_video_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYWIFIACCELERATE: {
        if ("layout/panshi_qx_activity_wifi_accelerate_0".equals(tag)) {
          return new LottieAnimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_wifi_accelerate is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXACTIVITYWIFICHANNELOPTIMIZATE: {
        if ("layout/panshi_qx_activity_wifi_channel_optimizate_0".equals(tag)) {
          return new WifiPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_activity_wifi_channel_optimizate is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXADCONTAINER: {
        if ("layout/panshi_qx_ad_container_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_ad_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXCLEANEXPANDITEMLAYOUT: {
        if ("layout/panshi_qx_clean_expand_item_layout_0".equals(tag)) {
          // The clean-expand item layout gets a RecyclerFrameBinding; id 90 in the second helper
          // is a different layout with its own CleanExpandItemViewBinding.
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_clean_expand_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXCLEANITEMLAYOUT: {
        if ("layout/panshi_qx_clean_item_layout_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_clean_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXCOMPLETEIMGLAYOUT: {
        if ("layout/panshi_qx_complete_img_layout_0".equals(tag)) {
          return new ImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_complete_img_layout is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper; the charging-lock-close dialog gets a
      // ConfirmDialogBinding2.
      case  LAYOUT_PANSHIQXDIALOGCHARGINGLOCKCLOSE: {
        if ("layout/panshi_qx_dialog_charging_lock_close_0".equals(tag)) {
          return new ConfirmDialogBinding2(component, view);
        }
        // Like every other throw here, this fires for a wrong tag on a known layout, not for an
        // unknown layout.
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_charging_lock_close is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case here, for example 51 passed directly. Through
    // getDataBinder every id from 1 to 50 matches a case, so the caller gets either a binding or
    // an exception.
    return null;
  }

  /**
   * Same pattern for ids 51 to 100, since (51 - 1) / 50 and (100 - 1) / 50 both give 1 in
   * getDataBinder. Every case ends in a return or a throw, so a matched id never falls through to
   * another case or to the final null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block. The internal id reaches here only through getDataBinder's
      // methodIndex of 1 or through a direct call.
      case  LAYOUT_PANSHIQXDIALOGCONFIRMSTOP: {
        if ("layout/panshi_qx_dialog_confirm_stop_0".equals(tag)) {
          // The confirm-stop dialog gets a StopDialogBinding.
          return new StopDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_confirm_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGDELETECONFIRMLAYOUT: {
        if ("layout/panshi_qx_dialog_delete_confirm_layout_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_delete_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGEXITCLEAN: {
        if ("layout/panshi_qx_dialog_exit_clean_0".equals(tag)) {
          return new CleanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_exit_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGEXITFUNC: {
        if ("layout/panshi_qx_dialog_exit_func_0".equals(tag)) {
          return new CleanPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_exit_func is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGEXITVIRUS: {
        if ("layout/panshi_qx_dialog_exit_virus_0".equals(tag)) {
          return new CleanHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_exit_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGIMPROVESAFE: {
        if ("layout/panshi_qx_dialog_improve_safe_0".equals(tag)) {
          return new GrantDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_improve_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGIMPROVESPEED: {
        if ("layout/panshi_qx_dialog_improve_speed_0".equals(tag)) {
          return new GrantPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_improve_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGOPENPERM: {
        if ("layout/panshi_qx_dialog_open_perm_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_open_perm is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGOPTIMIZE: {
        if ("layout/panshi_qx_dialog_optimize_0".equals(tag)) {
          return new OptionPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGPERMREPAIR: {
        if ("layout/panshi_qx_dialog_perm_repair_0".equals(tag)) {
          return new RepairPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_perm_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGPOLICYGUIDE: {
        if ("layout/panshi_qx_dialog_policy_guide_0".equals(tag)) {
          return new AppPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_policy_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGPOLICYGUIDEAGREE: {
        if ("layout/panshi_qx_dialog_policy_guide_agree_0".equals(tag)) {
          return new PolicyPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_policy_guide_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGPROGRESS: {
        if ("layout/panshi_qx_dialog_progress_0".equals(tag)) {
          return new ShadowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGSTORAGEPERMISSION: {
        if ("layout/panshi_qx_dialog_storage_permission_0".equals(tag)) {
          return new CleanActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_storage_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGUNAUTH: {
        if ("layout/panshi_qx_dialog_unauth_0".equals(tag)) {
          // The unauth dialog gets StopDialogBinding2, a distinct type from the StopDialogBinding
          // of id 51.
          return new StopDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_unauth is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGUNSUBSCRIBE: {
        if ("layout/panshi_qx_dialog_unsubscribe_0".equals(tag)) {
          return new ConfirmDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_unsubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGUSEPERMISSION: {
        if ("layout/panshi_qx_dialog_use_permission_0".equals(tag)) {
          return new AppInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_use_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXDIALOGVIRUSSCAN: {
        if ("layout/panshi_qx_dialog_virus_scan_0".equals(tag)) {
          // The one case in this helper that constructs a class ending in BindingImpl directly.
          // The result is still a ViewDataBinding, so the return type is unchanged.
          return new CleanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_dialog_virus_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFILEVIDEOITEM: {
        if ("layout/panshi_qx_file_video_item_0".equals(tag)) {
          return new ItemImageVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_file_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFMNEWS: {
        if ("layout/panshi_qx_fm_news_0".equals(tag)) {
          return new HeaderRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fm_news is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTANTIVIRUSLAYOUT: {
        if ("layout/panshi_qx_fragment_anti_virus_layout_0".equals(tag)) {
          return new VirusScanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_anti_virus_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTCHARGING: {
        if ("layout/panshi_qx_fragment_charging_0".equals(tag)) {
          return new DateChargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_charging is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTCLEANDISPLAY: {
        if ("layout/panshi_qx_fragment_clean_display_0".equals(tag)) {
          return new CleanDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_clean_display is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTCOMPLETELAYOUT: {
        if ("layout/panshi_qx_fragment_complete_layout_0".equals(tag)) {
          return new CompleteLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_complete_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTFILEMANAGER: {
        if ("layout/panshi_qx_fragment_file_manager_0".equals(tag)) {
          return new RecyclerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_file_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTGCLAYOUT: {
        if ("layout/panshi_qx_fragment_gc_layout_0".equals(tag)) {
          return new AppCacheBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_gc_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTHOME: {
        if ("layout/panshi_qx_fragment_home_0".equals(tag)) {
          return new PhoneInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTLOCKERFIRST: {
        if ("layout/panshi_qx_fragment_locker_first_0".equals(tag)) {
          return new LockListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_locker_first is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTNEWCLEAN: {
        if ("layout/panshi_qx_fragment_new_clean_0".equals(tag)) {
          return new FileStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_new_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTNEWCLEANUP: {
        if ("layout/panshi_qx_fragment_new_clean_up_0".equals(tag)) {
          return new NewCleanUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_new_clean_up is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONCOLLECT: {
        if ("layout/panshi_qx_fragment_notification_collect_0".equals(tag)) {
          return new NotificationCollectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_notification_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTNOTIFICATIONGUIDE: {
        if ("layout/panshi_qx_fragment_notification_guide_0".equals(tag)) {
          return new NotificationGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_notification_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTONEKEYBOOSTCOMPLETE: {
        if ("layout/panshi_qx_fragment_one_key_boost_complete_0".equals(tag)) {
          // The one-key-boost-complete fragment layout gets a ContentItemBinding.
          return new ContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_one_key_boost_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTSCREENLOCKERSECOND: {
        if ("layout/panshi_qx_fragment_screen_locker_second_0".equals(tag)) {
          return new ScreenLockerSecondBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_screen_locker_second is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTVIDEOCLEANLAYOUT: {
        if ("layout/panshi_qx_fragment_video_clean_layout_0".equals(tag)) {
          return new VideoCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_video_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTVIRUSCLEANLAYOUT: {
        if ("layout/panshi_qx_fragment_virus_clean_layout_0".equals(tag)) {
          return new ScanProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_virus_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTVIRUSRESULTLAYOUT: {
        if ("layout/panshi_qx_fragment_virus_result_layout_0".equals(tag)) {
          return new VirusResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_virus_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXFRAGMENTWXCLEANLAYOUT: {
        if ("layout/panshi_qx_fragment_wx_clean_layout_0".equals(tag)) {
          return new CleanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_fragment_wx_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMANTIVIRUSRESULT: {
        if ("layout/panshi_qx_item_anti_virus_result_0".equals(tag)) {
          return new IconTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_anti_virus_result is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMCLEANEXPANDITEMVIEW: {
        if ("layout/panshi_qx_item_clean_expand_item_view_0".equals(tag)) {
          return new CleanExpandItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_clean_expand_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMCOMPLETESINGLELAYOUT: {
        if ("layout/panshi_qx_item_complete_single_layout_0".equals(tag)) {
          return new CompleteSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_complete_single_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMDUPLICATECONTENT: {
        if ("layout/panshi_qx_item_duplicate_content_0".equals(tag)) {
          return new DuplicateContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_duplicate_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMDUPLICATEFILELAYOUT: {
        if ("layout/panshi_qx_item_duplicate_file_layout_0".equals(tag)) {
          return new DuplicateFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_duplicate_file_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMDUPLICATETOPLAYOUT: {
        if ("layout/panshi_qx_item_duplicate_top_layout_0".equals(tag)) {
          return new FileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_duplicate_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFIRSTAPP: {
        if ("layout/panshi_qx_item_first_app_0".equals(tag)) {
          return new ItemFirstBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_first_app is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT: {
        if ("layout/panshi_qx_item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
          // The multi-picture floating-news item gets a NewsItemBinding, while id 97 after it gets
          // a FloatingNewsNormalBinding.
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT: {
        if ("layout/panshi_qx_item_floating_news_expansion_normal_layout_0".equals(tag)) {
          return new FloatingNewsNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFMCLEANLAYOUT: {
        if ("layout/panshi_qx_item_fm_clean_layout_0".equals(tag)) {
          return new FmCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_fm_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFMFILEPREVIEW: {
        if ("layout/panshi_qx_item_fm_file_preview_0".equals(tag)) {
          return new FmFilePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_fm_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFMIMAGEVIDEO: {
        if ("layout/panshi_qx_item_fm_image_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_fm_image_video is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, null comes back only for an id outside 51 to 100. A tag mismatch
    // for an id inside the block throws instead.
    return null;
  }

  /**
   * Handles the last 20 ids, 101 to 120. The block has room up to 150 before getDataBinder's
   * division by 50 would give 3, for which getDataBinder has no branch.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the third helper, id 101.
      case  LAYOUT_PANSHIQXITEMFMOTHERFILE: {
        if ("layout/panshi_qx_item_fm_other_file_0".equals(tag)) {
          // The other-file item layout gets an FmOtherFileBinding.
          return new FmOtherFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_fm_other_file is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMFUNCTIONLAYOUT: {
        if ("layout/panshi_qx_item_function_layout_0".equals(tag)) {
          return new FunctionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_function_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXITEMMEMORYACCELERATE: {
        if ("layout/panshi_qx_item_memory_accelerate_0".equals(tag)) {
          return new MemoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_item_memory_accelerate is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXTITLEWHITELAYOUT: {
        if ("layout/panshi_qx_title_white_layout_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_title_white_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXUNLOCKREDPACKEYLAYOUT: {
        if ("layout/panshi_qx_unlock_red_packey_layout_0".equals(tag)) {
          return new UnlockTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_unlock_red_packey_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXVIDEOCLEANITEMLAYOUT: {
        if ("layout/panshi_qx_video_clean_item_layout_0".equals(tag)) {
          return new VideoCleanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_video_clean_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXVIEWFLOATINGNEWSCOLLAPSELAYOUT: {
        if ("layout/panshi_qx_view_floating_news_collapse_layout_0".equals(tag)) {
          return new NewsMarqueeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_view_floating_news_collapse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXVIEWFLOATINGNEWSEXPANSIONLAYOUT: {
        if ("layout/panshi_qx_view_floating_news_expansion_layout_0".equals(tag)) {
          return new NewsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_view_floating_news_expansion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXVIEWFLOATINGWEATHEREXPANSIONLAYOUT: {
        if ("layout/panshi_qx_view_floating_weather_expansion_layout_0".equals(tag)) {
          return new WeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_view_floating_weather_expansion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXVIEWFLOATINGWEATHERPACKUPLAYOUT: {
        if ("layout/panshi_qx_view_floating_weather_pack_up_layout_0".equals(tag)) {
          return new WeatherHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_view_floating_weather_pack_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIQXWXCLEANITEMLAYOUT: {
        if ("layout/panshi_qx_wx_clean_item_layout_0".equals(tag)) {
          return new WxCleanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_qx_wx_clean_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIACTIVITYTRAFFIC: {
        if ("layout/panshi_ruyi_activity_traffic_0".equals(tag)) {
          return new LottieTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_activity_traffic is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIDIALOGTRAFFICPERMISSION: {
        if ("layout/panshi_ruyi_dialog_traffic_permission_0".equals(tag)) {
          return new PermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_dialog_traffic_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWRESULTLAYOUT: {
        if ("layout/panshi_ruyi_flow_result_layout_0".equals(tag)) {
          return new FlowFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWSORTACTIVITY: {
        if ("layout/panshi_ruyi_flow_sort_activity_0".equals(tag)) {
          return new FlowTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_sort_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWSORTFRAGMENT: {
        if ("layout/panshi_ruyi_flow_sort_fragment_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_sort_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWSORTLISTFOOTER: {
        if ("layout/panshi_ruyi_flow_sort_list_footer_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_sort_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWSORTLISTHEADER: {
        if ("layout/panshi_ruyi_flow_sort_list_header_0".equals(tag)) {
          return new StatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_sort_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIFLOWSORTLISTITEM: {
        if ("layout/panshi_ruyi_flow_sort_list_item_0".equals(tag)) {
          // Id 119 instantiates SortListItemBindingImpl directly, one of three such cases.
          return new SortListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panshi_ruyi_flow_sort_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANSHIRUYIVIEWTRAFFICRESULTHEAD: {
        if ("layout/panshi_ruyi_view_traffic_result_head_0".equals(tag)) {
          // Id 120, the last case, builds a NetUsageBindingImpl.
          return new NetUsageBindingImpl(component, view);
        }
        // A tag mismatch on the traffic-result head layout throws like every other case.
        throw new IllegalArgumentException("The tag for panshi_ruyi_view_traffic_result_head is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 120 passed directly, since getDataBinder sends only
    // those ids here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id this module never registered, such as a
    // layout owned by a dependency module. The > 0 test then skips to the null return, which
    // signals that the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; it carries the "layout/<name>_0" string that the helper
      // compares.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is a hard error rather than "not mine",
        // because it cannot be checked against the expected tag string.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1; each helper covers a block of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Examples: internal id 33 gives (33 - 1) / 50 = 0, the first helper; id 75 gives 74 / 50 =
      // 1; id 120 gives 119 / 50 = 2.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 arrive here.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150 would arrive here, and the tables currently stop at 120.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown resource ids, and also for any internal id above 150, since no branch
    // covers methodIndex 3 or more. With ids capped at 120 the second case cannot happen.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array returns null at once, so views[0] below always
   * exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-internal lookup as the single-view method, with 0 again meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path past the tag check returns null, for known and unknown layouts alike, so this
    // mapper never builds a binding from an array of views. A known layout whose first view lacks
    // a tag still throws above.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/panshi_qx_activity_main_0" to
   * R.layout.panshi_qx_activity_main, through InnerLayoutIdLookup. Both a null tag and an unknown
   * string return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 without touching the map.
      return 0;
    }
    // The HashMap holds boxed Integers, and a missing key gives null rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing tag cannot raise a
    // NullPointerException; "layout/other_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name using InnerBrLookup: 1 gives "data", 4
   * gives "selectAll", and any id outside 0 to 4 gives null, which SparseArray.get returns for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null for an unknown id is passed straight back, and callers must cope with it.
    return tmpVal;
  }

  /**
   * Returns the mappers of four other modules, which the data-binding runtime consults alongside
   * this one, so layouts owned by those modules are resolved by their own mappers. Each call
   * builds a new list with fresh instances; capacity 4 matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper is added first; the list order is the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torsavio.library.DataBinderMapperImpl());
    // Last of the four. A further module with its own layouts needs its mapper added here, because
    // this mapper alone returns null for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    result.add(new com.jalritec.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable id to variable name, read only by convertBrIdToString. Its
   * five entries use the consecutive keys 0 to 4.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 maps to "_all", the name the data-binding library uses for the id that stands for
      // every property at once.
      sKeys.put(0, "_all");
      // Key 1 names the "data" variable. Each key must equal the id that the binding classes use
      // for that variable, or convertBrIdToString reports the wrong name.
      sKeys.put(1, "data");
      sKeys.put(2, "expand");
      sKeys.put(3, "select");
      // Key 4 is the highest key, so any id from 5 upward, or any negative id, has no name here.
      sKeys.put(4, "selectAll");
    }
  }

  /**
   * Tag-string to resource-id table, the inverse of the link between INTERNAL_LAYOUT_ID_LOOKUP and
   * the case literals. getLayoutId is its only reader in this class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 120 entries, one per layout; its keys are the same literals that the helper cases
     * compare against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // The fully qualified R references resolve to the same class as the bare R in the
      // SparseIntArray block, so both tables agree on every resource id. Every key follows the
      // pattern "layout/" + name + "_0".
      sKeys.put("layout/panshi_activity_about_us_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_about_us);
      sKeys.put("layout/panshi_activity_detection_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_detection);
      sKeys.put("layout/panshi_activity_detection_detail_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_detection_detail);
      sKeys.put("layout/panshi_activity_flow_monitor_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_flow_monitor);
      sKeys.put("layout/panshi_activity_phone_manager_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_phone_manager);
      sKeys.put("layout/panshi_activity_phone_security_0", com.tornenex.server.ctsbrush.R.layout.panshi_activity_phone_security);
      sKeys.put("layout/panshi_chx_fragment_flow_usage_0", com.tornenex.server.ctsbrush.R.layout.panshi_chx_fragment_flow_usage);
      sKeys.put("layout/panshi_fragment_phone_detect_result_0", com.tornenex.server.ctsbrush.R.layout.panshi_fragment_phone_detect_result);
      sKeys.put("layout/panshi_home_about_fragment_0", com.tornenex.server.ctsbrush.R.layout.panshi_home_about_fragment);
      sKeys.put("layout/panshi_home_file_fragment_0", com.tornenex.server.ctsbrush.R.layout.panshi_home_file_fragment);
      sKeys.put("layout/panshi_lbesec_activity_award_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_lbesec_activity_award_layout);
      sKeys.put("layout/panshi_lbesec_layout_totast_0", com.tornenex.server.ctsbrush.R.layout.panshi_lbesec_layout_totast);
      sKeys.put("layout/panshi_phone_manager_item_0", com.tornenex.server.ctsbrush.R.layout.panshi_phone_manager_item);
      sKeys.put("layout/panshi_qx_activity_accelerate_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_accelerate_layout);
      sKeys.put("layout/panshi_qx_activity_ad_setup_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_ad_setup);
      sKeys.put("layout/panshi_qx_activity_anti_virus_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_anti_virus);
      sKeys.put("layout/panshi_qx_activity_app_exit_ad_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_app_exit_ad);
      sKeys.put("layout/panshi_qx_activity_ash_removal_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_ash_removal);
      sKeys.put("layout/panshi_qx_activity_battery_optimization_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_battery_optimization);
      sKeys.put("layout/panshi_qx_activity_battery_optimizing_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_battery_optimizing);
      sKeys.put("layout/panshi_qx_activity_charging_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_charging);
      sKeys.put("layout/panshi_qx_activity_clean_finish_ad_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_clean_finish_ad);
      sKeys.put("layout/panshi_qx_activity_complete_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_complete);
      sKeys.put("layout/panshi_qx_activity_cool_down_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_cool_down);
      sKeys.put("layout/panshi_qx_activity_duplicate_file_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_duplicate_file);
      sKeys.put("layout/panshi_qx_activity_duplicate_preview_file_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_duplicate_preview_file);
      sKeys.put("layout/panshi_qx_activity_feedback_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_feedback);
      sKeys.put("layout/panshi_qx_activity_fm_image_video_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_fm_image_video);
      sKeys.put("layout/panshi_qx_activity_fm_preview_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_fm_preview);
      sKeys.put("layout/panshi_qx_activity_garbage_clean_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_garbage_clean);
      sKeys.put("layout/panshi_qx_activity_lock_init_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_lock_init);
      sKeys.put("layout/panshi_qx_activity_main_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_main);
      sKeys.put("layout/panshi_qx_activity_memory_accelerate_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_memory_accelerate);
      sKeys.put("layout/panshi_qx_activity_news_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_news_layout);
      sKeys.put("layout/panshi_qx_activity_notification_clean_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_notification_clean);
      sKeys.put("layout/panshi_qx_activity_permissions_setting_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_permissions_setting);
      sKeys.put("layout/panshi_qx_activity_phone_lighten_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_phone_lighten_layout);
      sKeys.put("layout/panshi_qx_activity_privacy_policy_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_privacy_policy);
      sKeys.put("layout/panshi_qx_activity_screen_locker_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_screen_locker);
      sKeys.put("layout/panshi_qx_activity_screen_locker_new_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_screen_locker_new);
      sKeys.put("layout/panshi_qx_activity_settings_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_settings);
      sKeys.put("layout/panshi_qx_activity_splash_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_splash);
      sKeys.put("layout/panshi_qx_activity_video_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_video);
      sKeys.put("layout/panshi_qx_activity_wifi_accelerate_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_wifi_accelerate);
      sKeys.put("layout/panshi_qx_activity_wifi_channel_optimizate_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_activity_wifi_channel_optimizate);
      sKeys.put("layout/panshi_qx_ad_container_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_ad_container);
      sKeys.put("layout/panshi_qx_clean_expand_item_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_clean_expand_item_layout);
      sKeys.put("layout/panshi_qx_clean_item_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_clean_item_layout);
      sKeys.put("layout/panshi_qx_complete_img_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_complete_img_layout);
      sKeys.put("layout/panshi_qx_dialog_charging_lock_close_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_charging_lock_close);
      // From this key on, the layouts are the ones whose internal ids (51 and above) reach the
      // second and third helpers, though this table itself does not care about blocks.
      sKeys.put("layout/panshi_qx_dialog_confirm_stop_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_confirm_stop);
      sKeys.put("layout/panshi_qx_dialog_delete_confirm_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_delete_confirm_layout);
      sKeys.put("layout/panshi_qx_dialog_exit_clean_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_exit_clean);
      sKeys.put("layout/panshi_qx_dialog_exit_func_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_exit_func);
      sKeys.put("layout/panshi_qx_dialog_exit_virus_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_exit_virus);
      sKeys.put("layout/panshi_qx_dialog_improve_safe_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_improve_safe);
      sKeys.put("layout/panshi_qx_dialog_improve_speed_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_improve_speed);
      sKeys.put("layout/panshi_qx_dialog_open_perm_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_open_perm);
      sKeys.put("layout/panshi_qx_dialog_optimize_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_optimize);
      sKeys.put("layout/panshi_qx_dialog_perm_repair_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_perm_repair);
      sKeys.put("layout/panshi_qx_dialog_policy_guide_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_policy_guide);
      sKeys.put("layout/panshi_qx_dialog_policy_guide_agree_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_policy_guide_agree);
      sKeys.put("layout/panshi_qx_dialog_progress_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_progress);
      sKeys.put("layout/panshi_qx_dialog_storage_permission_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_storage_permission);
      sKeys.put("layout/panshi_qx_dialog_unauth_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_unauth);
      sKeys.put("layout/panshi_qx_dialog_unsubscribe_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_unsubscribe);
      sKeys.put("layout/panshi_qx_dialog_use_permission_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_use_permission);
      sKeys.put("layout/panshi_qx_dialog_virus_scan_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_dialog_virus_scan);
      sKeys.put("layout/panshi_qx_file_video_item_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_file_video_item);
      sKeys.put("layout/panshi_qx_fm_news_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fm_news);
      sKeys.put("layout/panshi_qx_fragment_anti_virus_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_anti_virus_layout);
      sKeys.put("layout/panshi_qx_fragment_charging_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_charging);
      sKeys.put("layout/panshi_qx_fragment_clean_display_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_clean_display);
      sKeys.put("layout/panshi_qx_fragment_complete_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_complete_layout);
      sKeys.put("layout/panshi_qx_fragment_file_manager_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_file_manager);
      sKeys.put("layout/panshi_qx_fragment_gc_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_gc_layout);
      sKeys.put("layout/panshi_qx_fragment_home_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_home);
      sKeys.put("layout/panshi_qx_fragment_locker_first_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_locker_first);
      sKeys.put("layout/panshi_qx_fragment_new_clean_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_new_clean);
      sKeys.put("layout/panshi_qx_fragment_new_clean_up_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_new_clean_up);
      sKeys.put("layout/panshi_qx_fragment_notification_collect_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_notification_collect);
      sKeys.put("layout/panshi_qx_fragment_notification_guide_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_notification_guide);
      sKeys.put("layout/panshi_qx_fragment_one_key_boost_complete_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_one_key_boost_complete);
      sKeys.put("layout/panshi_qx_fragment_screen_locker_second_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_screen_locker_second);
      sKeys.put("layout/panshi_qx_fragment_video_clean_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_video_clean_layout);
      sKeys.put("layout/panshi_qx_fragment_virus_clean_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_virus_clean_layout);
      sKeys.put("layout/panshi_qx_fragment_virus_result_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_virus_result_layout);
      sKeys.put("layout/panshi_qx_fragment_wx_clean_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_fragment_wx_clean_layout);
      sKeys.put("layout/panshi_qx_item_anti_virus_result_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_anti_virus_result);
      sKeys.put("layout/panshi_qx_item_clean_expand_item_view_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_clean_expand_item_view);
      sKeys.put("layout/panshi_qx_item_complete_single_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_complete_single_layout);
      sKeys.put("layout/panshi_qx_item_duplicate_content_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_duplicate_content);
      sKeys.put("layout/panshi_qx_item_duplicate_file_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_duplicate_file_layout);
      sKeys.put("layout/panshi_qx_item_duplicate_top_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_duplicate_top_layout);
      sKeys.put("layout/panshi_qx_item_first_app_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_first_app);
      sKeys.put("layout/panshi_qx_item_floating_news_expansion_multi_pic_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_floating_news_expansion_multi_pic_layout);
      sKeys.put("layout/panshi_qx_item_floating_news_expansion_normal_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_floating_news_expansion_normal_layout);
      sKeys.put("layout/panshi_qx_item_fm_clean_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_fm_clean_layout);
      sKeys.put("layout/panshi_qx_item_fm_file_preview_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_fm_file_preview);
      sKeys.put("layout/panshi_qx_item_fm_image_video_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_fm_image_video);
      sKeys.put("layout/panshi_qx_item_fm_other_file_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_fm_other_file);
      sKeys.put("layout/panshi_qx_item_function_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_function_layout);
      sKeys.put("layout/panshi_qx_item_memory_accelerate_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_item_memory_accelerate);
      sKeys.put("layout/panshi_qx_title_white_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_title_white_layout);
      sKeys.put("layout/panshi_qx_unlock_red_packey_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_unlock_red_packey_layout);
      sKeys.put("layout/panshi_qx_video_clean_item_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_video_clean_item_layout);
      sKeys.put("layout/panshi_qx_view_floating_news_collapse_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_view_floating_news_collapse_layout);
      sKeys.put("layout/panshi_qx_view_floating_news_expansion_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_view_floating_news_expansion_layout);
      sKeys.put("layout/panshi_qx_view_floating_weather_expansion_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_view_floating_weather_expansion_layout);
      sKeys.put("layout/panshi_qx_view_floating_weather_pack_up_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_view_floating_weather_pack_up_layout);
      sKeys.put("layout/panshi_qx_wx_clean_item_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_qx_wx_clean_item_layout);
      sKeys.put("layout/panshi_ruyi_activity_traffic_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_activity_traffic);
      sKeys.put("layout/panshi_ruyi_dialog_traffic_permission_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_dialog_traffic_permission);
      sKeys.put("layout/panshi_ruyi_flow_result_layout_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_result_layout);
      sKeys.put("layout/panshi_ruyi_flow_sort_activity_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_sort_activity);
      sKeys.put("layout/panshi_ruyi_flow_sort_fragment_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_sort_fragment);
      sKeys.put("layout/panshi_ruyi_flow_sort_list_footer_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_sort_list_footer);
      sKeys.put("layout/panshi_ruyi_flow_sort_list_header_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_sort_list_header);
      sKeys.put("layout/panshi_ruyi_flow_sort_list_item_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_flow_sort_list_item);
      // Last entry. A typo in a key here breaks only getLayoutId, which then returns 0. A typo in
      // the matching case literal breaks getDataBinder with an IllegalArgumentException, so the
      // two strings must be edited together.
      sKeys.put("layout/panshi_ruyi_view_traffic_result_head_0", com.tornenex.server.ctsbrush.R.layout.panshi_ruyi_view_traffic_result_head);
    }
  }
}
