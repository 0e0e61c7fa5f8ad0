/*
 * Carries four on/off flags for UI parsing, UI event sending, collecting for the bridge and raw UI
 * event sending, each paired with a nullable settings object (one bm, three Kl), and passes them
 * across components as a Parcelable. Instances are built either from explicit values or from a Qi
 * startup state, and a() reports whether every settings object is present. Equality and hashing
 * cover all eight fields, and the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.yandex.metrica.impl.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.StringBuilderFactory2;

/**
 * Every field is final, so an instance never changes after construction and a changed setting
 * needs a new instance.
 */
public class UiAccessConfig implements Parcelable {
    public final boolean uiParsingEnabled;
    public final boolean uiEventSendingEnabled;
    public final boolean uiCollectingForBridgeEnabled;
    public final boolean uiRawEventSendingEnabled;

    /**
     * Null when no parsing settings were supplied, in which case a() returns false.
     */
    @Nullable
    public final bm uiParsingConfig;
    @Nullable
    public final Kl uiEventSendingConfig;
    @Nullable
    public final Kl uiCollectingForBridgeConfig;
    @Nullable
    public final Kl uiRawEventSendingConfig;

    /**
     * Stores the arguments as given without checks, so any mix of enabled flags and null configs
     * is accepted.
     */
    public UiAccessConfig(
            boolean uiParsingEnabled,
            boolean uiEventSendingEnabled,
            boolean uiCollectingForBridgeEnabled,
            boolean uiRawEventSendingEnabled,
            @Nullable bm uiParsingConfig,
            @Nullable Kl uiEventSendingConfig,
            @Nullable Kl uiCollectingForBridgeConfig,
            @Nullable Kl uiRawEventSendingConfig
    ) {
        this.uiParsingEnabled = uiParsingEnabled;
        this.uiEventSendingEnabled = uiEventSendingEnabled;
        this.uiCollectingForBridgeEnabled = uiCollectingForBridgeEnabled;
        this.uiRawEventSendingEnabled = uiRawEventSendingEnabled;
        this.uiParsingConfig = uiParsingConfig;
        this.uiEventSendingConfig = uiEventSendingConfig;
        this.uiCollectingForBridgeConfig = uiCollectingForBridgeConfig;
        this.uiRawEventSendingConfig = uiRawEventSendingConfig;
    }

    /**
     * Flags come from startupState.f() and configs from T(), S(), R() and U(). The flag fields are
     * not taken in letter order: event sending takes m and bridge collecting takes l. f() is
     * called once per flag, so each flag comes from that call's result.
     */
    public UiAccessConfig(@NonNull Qi startupState) {
        this(
                startupState.f().k,
                startupState.f().m,
                startupState.f().l,
                startupState.f().n,
                startupState.T(),
                startupState.S(),
                startupState.R(),
                startupState.U()
        );
    }

    /**
     * True only when all four config objects are non-null. The enabled flags are not consulted, so
     * the configs can be complete while every flag is false.
     */
    public boolean a() {
        return this.uiParsingConfig != null &&
                this.uiEventSendingConfig != null &&
                this.uiCollectingForBridgeConfig != null &&
                this.uiRawEventSendingConfig != null
                ;
    }

    /**
     * Two instances are equal when all four flags match and each config is either null in both or
     * equal by its own equals. The exact class check means an instance of a subclass never equals
     * a plain UiAccessConfig.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || UiAccessConfig.class != o.getClass()) return false;

        UiAccessConfig that = (UiAccessConfig) o;

        if (uiParsingEnabled != that.uiParsingEnabled) return false;
        if (uiEventSendingEnabled != that.uiEventSendingEnabled) return false;
        if (uiCollectingForBridgeEnabled != that.uiCollectingForBridgeEnabled) return false;
        if (uiRawEventSendingEnabled != that.uiRawEventSendingEnabled) return false;
        if (uiParsingConfig != null ? !uiParsingConfig.equals(that.uiParsingConfig) : that.uiParsingConfig != null)
            return false;
        if (uiEventSendingConfig != null ? !uiEventSendingConfig.equals(that.uiEventSendingConfig) : that.uiEventSendingConfig != null)
            return false;
        if (uiCollectingForBridgeConfig != null ? !uiCollectingForBridgeConfig.equals(that.uiCollectingForBridgeConfig) : that.uiCollectingForBridgeConfig != null)
            return false;
        return uiRawEventSendingConfig != null ? uiRawEventSendingConfig.equals(that.uiRawEventSendingConfig) : that.uiRawEventSendingConfig == null;
    }

    /**
     * Uses the multiply-by-31 pattern over the same eight fields as equals, with 1 or 0 for flags
     * and 0 for null configs, so equal objects hash alike. For example, with all four flags true
     * the running value goes 1, 32, 993, 30784 before the configs are mixed in.
     */
    @Override
    public int hashCode() {
        int result = (uiParsingEnabled ? 1 : 0);
        result = 31 * result + (uiEventSendingEnabled ? 1 : 0);
        result = 31 * result + (uiCollectingForBridgeEnabled ? 1 : 0);
        result = 31 * result + (uiRawEventSendingEnabled ? 1 : 0);
        result = 31 * result + (uiParsingConfig != null ? uiParsingConfig.hashCode() : 0);
        result = 31 * result + (uiEventSendingConfig != null ? uiEventSendingConfig.hashCode() : 0);
        result = 31 * result + (uiCollectingForBridgeConfig != null ? uiCollectingForBridgeConfig.hashCode() : 0);
        result = 31 * result + (uiRawEventSendingConfig != null ? uiRawEventSendingConfig.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderFactory2.create("UiAccessConfig{uiParsingEnabled=").append(uiParsingEnabled)
                .append(", uiEventSendingEnabled=").append(uiEventSendingEnabled)
                .append(", uiCollectingForBridgeEnabled=").append(uiCollectingForBridgeEnabled)
                .append(", uiRawEventSendingEnabled=").append(uiRawEventSendingEnabled)
                .append(", uiParsingConfig=").append(uiParsingConfig)
                .append(", uiEventSendingConfig=").append(uiEventSendingConfig)
                .append(", uiCollectingForBridgeConfig=").append(uiCollectingForBridgeConfig)
                .append(", uiRawEventSendingConfig=").append(uiRawEventSendingConfig)
                .append('}').toString();
    }

    // region Parcelable methods implementation
    public UiAccessConfig(Parcel input) {
        // Each flag was written as byte 1 or 0, and any nonzero byte reads back as true.
        uiParsingEnabled = input.readByte() != 0;
        uiEventSendingEnabled = input.readByte() != 0;
        uiCollectingForBridgeEnabled = input.readByte() != 0;
        uiRawEventSendingEnabled = input.readByte() != 0;
        // Each config is read with its own class's loader so the Parcel can recreate bm and Kl; a
        // config written as null reads back as null.
        uiParsingConfig = input.readParcelable(bm.class.getClassLoader());
        uiEventSendingConfig = input.readParcelable(Kl.class.getClassLoader());
        uiCollectingForBridgeConfig = input.readParcelable(Kl.class.getClassLoader());
        uiRawEventSendingConfig = input.readParcelable(Kl.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: four flag bytes, then the parsing, event
        // sending, bridge collecting and raw event sending configs. The three Kl writes share a
        // type, so swapping two of them would silently swap their values on read.
        dest.writeByte((byte) (uiParsingEnabled ? 1 : 0));
        dest.writeByte((byte) (uiEventSendingEnabled ? 1 : 0));
        dest.writeByte((byte) (uiCollectingForBridgeEnabled ? 1 : 0));
        dest.writeByte((byte) (uiRawEventSendingEnabled ? 1 : 0));
        dest.writeParcelable(uiParsingConfig, flags);
        dest.writeParcelable(uiEventSendingConfig, flags);
        dest.writeParcelable(uiCollectingForBridgeConfig, flags);
        dest.writeParcelable(uiRawEventSendingConfig, flags);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that the Parcelable framework uses to rebuild single instances and typed
     * arrays; single instances come from the Parcel constructor.
     */
    public static final Creator<UiAccessConfig> CREATOR = new Creator<UiAccessConfig>() {
        @Override
        public UiAccessConfig createFromParcel(Parcel source) {
            return new UiAccessConfig(source);
        }

        @Override
        public UiAccessConfig[] newArray(int size) {
            return new UiAccessConfig[size];
        }
    };
    // endregion
}
