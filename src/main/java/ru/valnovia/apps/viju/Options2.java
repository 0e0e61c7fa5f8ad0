/*
 * Serializable registry of command-line options, indexed by short key and, when present, by long
 * name. addOption fills both maps. getOption and hasOption strip leading hyphens before looking a
 * name up, so "-v", "--v" and "v" find the same entry.
 */
package ru.valnovia.apps.viju;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Options2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public Map shortOpts = new HashMap();
    public Map longOpts = new HashMap();
    public List requiredOpts = new ArrayList();
    public Map optionGroups = new HashMap();

    /**
     * An option always goes in under its short key and also under its long name when it has one.
     * Adding another option with the same key replaces the earlier entry in that map.
     */
    public Options2 addOption(Option opt) {
        String key = opt.getKey();

        if (opt.longOpt != null) {
            longOpts.put(opt.longOpt, opt);
        }

        shortOpts.put(key, opt);

        return this;
    }

    /**
     * Short keys are checked first, so a name that is both one option's short key and another's
     * long name returns the short-key option. An unknown name returns null.
     */
    public Option getOption(String opt) {
        opt = Util.stripLeadingHyphens(opt);

        if (shortOpts.containsKey(opt)) {
            return (Option) shortOpts.get(opt);
        }

        return (Option) longOpts.get(opt);
    }

    public boolean hasOption(String opt) {
        opt = Util.stripLeadingHyphens(opt);
        return shortOpts.containsKey(opt) || longOpts.containsKey(opt);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        buf.append("[ Options: [ short ");
        buf.append(shortOpts.toString());
        buf.append(" ] [ long ");
        buf.append(longOpts);
        buf.append(" ]");

        return buf.toString();
    }
}
