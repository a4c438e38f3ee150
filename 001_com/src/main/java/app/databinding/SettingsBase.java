/*
 * Holds the views of a settings screen as final fields. These are a title bar, a logo and app
 * name, rows for permissions, personal data, third-party sharing and the version, and text entries
 * such as feedback, service terms, privacy policy, cancel authorization and unsubscribe, with
 * divider lines between them. A binding subclass passes every view by position to the constructor,
 * which renames many of them as it stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SettingsBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout flLogo;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RelativeLayout llAppPermission;

  @NonNull
  public final RelativeLayout llAppVersion;

  @NonNull
  public final RelativeLayout llPersonalView;

  @NonNull
  public final RelativeLayout llThirdParty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout permissionSettings;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final View privacyPolicyLine;

  @NonNull
  public final TextView serviceTerms;

  @NonNull
  public final View serviceTermsLine;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView cancelAuth;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView personalData;

  @NonNull
  public final TextView thirdPartyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unsubscribe;

  @NonNull
  public final TextView useSetting;

  @NonNull
  public final TextView versionText;

  /**
   * The last five divider fields are named after the entries they follow, while the constructor
   * receives them as viewLine, viewLine1, viewLine2, viewLine4 and viewLine5.
   */
  @NonNull
  public final View lineFeedBack;

  @NonNull
  public final View lineAfterFeedBack;

  @NonNull
  public final View lineAfterUseSetting;

  @NonNull
  public final View lineAfterCancel;

  @NonNull
  public final View lineAfterUnsubscribe;

  /**
   * All 28 views must arrive in this exact order. Many share a type (thirteen TextViews, seven
   * plain Views), so a swapped argument compiles and binds the wrong view without any error.
   */
  public SettingsBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flLogo, ImageView ivAppIcon, RelativeLayout llAppPermission,
      RelativeLayout llAppVersion, RelativeLayout llPersonalView, RelativeLayout llThirdParty,
      LinearLayout llTitle, FrameLayout permissionSettings, TextView privacyPolicy, View privacyPolicyLine,
      TextView serviceTerms, View serviceTermsLine, TextView tvAppName, TextView tvAppVersionName,
      TextView tvCancelAuth, TextView tvFeedBack, TextView tvPermission, TextView tvPersonalData,
      TextView tvThirdParty, TextView tvTitle, TextView tvUnsubscribe, TextView tvUseSetting,
      TextView tvVersion, View viewLine, View viewLine1, View viewLine2, View viewLine4,
      View viewLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLogo = flLogo;
    // Parameters prefixed tv or iv lose the prefix in their fields; for example, ivAppIcon becomes
    // appIcon and tvAppName becomes appName.
    this.appIcon = ivAppIcon;
    this.llAppPermission = llAppPermission;
    this.llAppVersion = llAppVersion;
    this.llPersonalView = llPersonalView;
    this.llThirdParty = llThirdParty;
    this.llTitle = llTitle;
    this.permissionSettings = permissionSettings;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyLine = privacyPolicyLine;
    this.serviceTerms = serviceTerms;
    this.serviceTermsLine = serviceTermsLine;
    this.appName = tvAppName;
    this.appVersionName = tvAppVersionName;
    this.cancelAuth = tvCancelAuth;
    this.feedBack = tvFeedBack;
    this.permissionText = tvPermission;
    this.personalData = tvPersonalData;
    this.thirdPartyText = tvThirdParty;
    this.titleText = tvTitle;
    this.unsubscribe = tvUnsubscribe;
    this.useSetting = tvUseSetting;
    this.versionText = tvVersion;
    // viewLine goes to lineFeedBack and viewLine1 to lineAfterFeedBack. The numbering skips 3, so
    // viewLine4 fills lineAfterCancel.
    this.lineFeedBack = viewLine;
    this.lineAfterFeedBack = viewLine1;
    this.lineAfterUseSetting = viewLine2;
    this.lineAfterCancel = viewLine4;
    this.lineAfterUnsubscribe = viewLine5;
  }
}
