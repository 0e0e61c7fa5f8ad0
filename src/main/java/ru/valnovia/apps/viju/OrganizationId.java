package ru.valnovia.apps.viju;

public final class OrganizationId extends CrashReportData.Session.Application.Organization {

    /**
     * The class id is always null, which is why toString prints a fixed text.
     */
    @Override
    public String getClsId() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReportData.Session.Application.Organization) {
            // the class id here is always null, so they match only if the other id is null too
            return ((CrashReportData.Session.Application.Organization) obj).getClsId() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getClsId());
    }

    @Override
    public String toString() {
        return "Organization{clsId=null}";
    }
}
