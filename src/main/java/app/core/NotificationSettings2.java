/*
 * Read-only view of a notification's category, importance and priority, and of its badge, silent,
 * sound and vibration flags.
 */
package app.core;

import dralalio.launcher.notification.NotificationCategory;

public interface NotificationSettings2 {
    NotificationCategory getCategory();

    int getImportance();

    boolean isBadgeEnabled();

    boolean isSilent();

    boolean isSoundEnabled();

    boolean isVibrating();

    int getPriority();
}
