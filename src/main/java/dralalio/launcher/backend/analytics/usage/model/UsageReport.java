/*
 * Declares the usage report's entry kinds as empty classes, each with a kotlinx ObjectSerializer
 * held in its $serializer.INSTANCE. ObjectSerializer writes an empty structure under the given
 * serial name. On decoding it returns the one instance handed to it, so every decoded entry of a
 * kind is the same object.
 */
package dralalio.launcher.backend.analytics.usage.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The usage report sent to the analytics backend: lists of feed entries, launches, notifications,
 * activities and survey responses. No caller reads a member of an entry, so the entries hold none and
 * are written as empty objects.
 */
public final class UsageReport {
    /**
     * A plain placeholder object; the private constructor below keeps UsageReport itself from
     * being created by other classes.
     */
    public static final Object Companion = new Object();

    private UsageReport() {
    }

    public static final class FeedEntry {
        public static final class $serializer {
            /**
             * The serial name is UsageReport's class name plus a suffix, e.g.
             * dralalio.launcher.backend.analytics.usage.model.UsageReport.FeedEntry; the other
             * four kinds follow the same pattern.
             */
            public static final KSerializer INSTANCE = new ObjectSerializer<>(UsageReport.class.getName() + ".FeedEntry", new FeedEntry());
        }
    }

    public static final class Launch {
        public static final class $serializer {
            public static final KSerializer INSTANCE = new ObjectSerializer<>(UsageReport.class.getName() + ".Launch", new Launch());
        }
    }

    public static final class Notification {
        public static final class $serializer {
            public static final KSerializer INSTANCE = new ObjectSerializer<>(UsageReport.class.getName() + ".Notification", new Notification());
        }
    }

    public static final class Activity {
        public static final class $serializer {
            public static final KSerializer INSTANCE = new ObjectSerializer<>(UsageReport.class.getName() + ".Activity", new Activity());
        }
    }

    public static final class SurveyResponse {
        public static final class $serializer {
            public static final KSerializer INSTANCE = new ObjectSerializer<>(UsageReport.class.getName() + ".SurveyResponse", new SurveyResponse());
        }
    }
}
