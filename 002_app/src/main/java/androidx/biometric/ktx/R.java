package androidx.biometric.ktx;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int assume_strong_biometrics_models = 2114060288;
        public static final int crypto_fingerprint_fallback_prefixes = 2114060289;
        public static final int crypto_fingerprint_fallback_vendors = 2114060290;
        public static final int delay_showing_prompt_models = 2114060291;
        public static final int hide_fingerprint_instantly_prefixes = 2114060292;

        private array() {
        }
    }

    public static final class attr {
        public static final int showAsAction = 2114125834;

        private attr() {
        }
    }

    public static final class color {
        public static final int biometric_error_color = 2114256897;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fingerprint_icon_size = 2114322452;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int fingerprint_dialog_error = 2114387979;
        public static final int fingerprint_dialog_fp_icon = 2114387980;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fingerprint_description = 2114453820;
        public static final int fingerprint_error = 2114453821;
        public static final int fingerprint_icon = 2114453822;
        public static final int fingerprint_subtitle = 2114453828;
        public static final int message = 2114453859;

        private id() {
        }
    }

    public static final class layout {
        public static final int fingerprint_dialog_layout = 2114584616;

        private layout() {
        }
    }

    public static final class string {
        public static final int confirm_device_credential_password = 2114846806;
        public static final int default_error_msg = 2114846853;
        public static final int fingerprint_dialog_icon_description = 2114846958;
        public static final int fingerprint_dialog_touch_sensor = 2114846959;
        public static final int fingerprint_error_hw_not_available = 2114846960;
        public static final int fingerprint_error_hw_not_present = 2114846961;
        public static final int fingerprint_error_lockout = 2114846962;
        public static final int fingerprint_error_no_fingerprints = 2114846963;
        public static final int fingerprint_error_user_canceled = 2114846964;
        public static final int fingerprint_not_recognized = 2114846965;
        public static final int generic_error_no_device_credential = 2114846988;
        public static final int generic_error_no_keyguard = 2114846989;
        public static final int generic_error_user_canceled = 2114846990;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Widget_AppCompat_ActionMode = 2114912607;

        private style() {
        }
    }
}
