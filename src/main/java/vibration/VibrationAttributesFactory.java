/*
 * Builds new attributes marked with notification usage, so the system applies its notification
 * vibration settings to any vibration that carries them.
 */
package vibration;

import android.os.VibrationAttributes;

/**
 * The attributes of a new match event's vibration (API 33 and up): a notification.
 */
public final class VibrationAttributesFactory {
    private VibrationAttributesFactory() {
    }

    public static VibrationAttributes create() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_NOTIFICATION);
    }
}
