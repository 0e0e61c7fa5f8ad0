package ru.valnovia.apps.viju;

/**
 * The crash report's model (Crashlytics' CrashlyticsReport, whose library is not on the class path),
 * with the members its copies use.
 */
public abstract class CrashReportData {

    public abstract static class Session {

        public abstract static class Application {

            /**
             * The organization an application belongs to.
             */
            public abstract static class Organization {

                /**
                 * The organization's class id, or null.
                 */
                public abstract String getClsId();
            }
        }
    }
}
