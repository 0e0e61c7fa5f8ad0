package ru.valnovia.apps.viju;

import java.io.Serializable;

/**
 * A command-line option that Options2 keeps: its short name and, where it has one, its long name.
 */
public class Option implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String opt;
    public String longOpt;

    public Option(String opt, String longOpt) {
        this.opt = opt;
        this.longOpt = longOpt;
    }

    /**
     * The short name, or the long name where the option has no short one.
     */
    public String getKey() {
        return opt == null ? longOpt : opt;
    }

    @Override
    public String toString() {
        return "[ option: " + opt + (longOpt != null ? " " + longOpt : "") + " ]";
    }
}
