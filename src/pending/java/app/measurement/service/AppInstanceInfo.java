/*
 * Holds an immutable record of one app instance's identifiers, timestamps, flags and event names,
 * and writes it into a Parcel as numbered fields. Reading it back goes through CREATOR. The second
 * constructor takes its arguments in the same order as writeToParcel emits them, which makes it
 * the natural counterpart for rebuilding from a parcel. The first constructor is for building a
 * fresh record: it validates appId, normalizes appInstanceId, and fixes the two fields it takes no
 * parameter for.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import parcel.BaseParcelable;

public final class AppInstanceInfo extends BaseParcelable {

    public static final Parcelable.Creator<AppInstanceInfo> CREATOR = new ExecutionMode(4);
    public final String appId;
    public final String appInstanceId;
    public final String gmpAppId;
    public final long firstOpenTimestamp;
    public final String appVersion;
    public final long sessionStartTime;
    public final long lastActivityTime;
    public final String appLanguage;
    public final boolean measurementEnabled;
    public final boolean dataCollectionDefaultEnabled;
    public final String eventName;
    /**
     * Always 0 when built through the first constructor.
     */
    public final long timeToLive;
    public final long eventTimestamp;
    public final int eventCount;
    public final boolean isDebugEnabled;
    public final boolean isTimeTriggered;
    public final String triggerEventName;
    public final Boolean isActive;///Nullable
    public final long triggerTimestamp;
    public final List payloadList;///Nullable List<String>
    public final String expiredEventName;
    public final String timedOutEventName;
    public final String timedOutEventParams;
    public final String originEventName;

    /**
     * Parameter order differs from the second constructor: firstOpenTimestamp comes fourth here
     * and tenth there, so positional calls must not be swapped between them. appId is passed to
     * Checks.checkNotEmpty before anything is stored.
     */
    public AppInstanceInfo(
            String appId,
            String appInstanceId,
            String gmpAppId,
            long firstOpenTimestamp,
            String appVersion,
            long sessionStartTime,
            long lastActivityTime,
            String appLanguage,
            boolean measurementEnabled,
            boolean dataCollectionDefaultEnabled,
            String eventName,
            long eventTimestamp,
            int eventCount,
            boolean isDebugEnabled,
            boolean isTimeTriggered,
            String triggerEventName,
            Boolean isActive,
            long triggerTimestamp,
            List payloadList,
            String timedOutEventName,
            String timedOutEventParams,
            String originEventName) {
        Checks.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for null or a zero-length string, so both "" and null are
        // stored as null. Readers then have one absent value to test for.
        appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.sessionStartTime = sessionStartTime;
        this.lastActivityTime = lastActivityTime;
        this.appLanguage = appLanguage;
        this.measurementEnabled = measurementEnabled;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        this.eventName = eventName;
        // This constructor has no timeToLive or expiredEventName parameter, so these fields are
        // fixed to 0 and null.
        this.timeToLive = 0L;
        this.eventTimestamp = eventTimestamp;
        this.eventCount = eventCount;
        this.isDebugEnabled = isDebugEnabled;
        this.isTimeTriggered = isTimeTriggered;
        this.triggerEventName = triggerEventName;
        this.isActive = isActive;
        this.triggerTimestamp = triggerTimestamp;
        this.payloadList = payloadList;
        this.expiredEventName = null;
        this.timedOutEventName = timedOutEventName;
        this.timedOutEventParams = timedOutEventParams;
        this.originEventName = originEventName;
    }

    /**
     * Stores every argument exactly as given, with no appId check and no empty-to-null change for
     * appInstanceId. Its argument order matches the field order of writeToParcel, from appId at
     * field 2 to originEventName at field 27.
     */
    public AppInstanceInfo(String appId, String appInstanceId, String gmpAppId, String appVersion, long sessionStartTime, long lastActivityTime, String appLanguage, boolean measurementEnabled, boolean dataCollectionDefaultEnabled, long firstOpenTimestamp, String eventName, long timeToLive, long eventTimestamp, int eventCount, boolean isDebugEnabled, boolean isTimeTriggered, String triggerEventName, Boolean isActive, long triggerTimestamp, ArrayList payloadList, String expiredEventName, String timedOutEventName, String timedOutEventParams, String originEventName) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.sessionStartTime = sessionStartTime;
        this.lastActivityTime = lastActivityTime;
        this.appLanguage = appLanguage;
        this.measurementEnabled = measurementEnabled;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        this.eventName = eventName;
        this.timeToLive = timeToLive;
        this.eventTimestamp = eventTimestamp;
        this.eventCount = eventCount;
        this.isDebugEnabled = isDebugEnabled;
        this.isTimeTriggered = isTimeTriggered;
        this.triggerEventName = triggerEventName;
        this.isActive = isActive;
        this.triggerTimestamp = triggerTimestamp;
        this.payloadList = payloadList;
        this.expiredEventName = expiredEventName;
        this.timedOutEventName = timedOutEventName;
        this.timedOutEventParams = timedOutEventParams;
        this.originEventName = originEventName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int mFlags) {
        // The value returned here is handed to the closing call at the end, so every field must be
        // written between the two.
        int header = com.swrve.sdk.n0_2.K(parcel, 20293);
        com.swrve.sdk.n0_2.F(parcel, 2, appId);
        com.swrve.sdk.n0_2.F(parcel, 3, appInstanceId);
        com.swrve.sdk.n0_2.F(parcel, 4, gmpAppId);
        com.swrve.sdk.n0_2.F(parcel, 5, appVersion);
        com.swrve.sdk.n0_2.O(parcel, 6, 8);
        parcel.writeLong(sessionStartTime);
        com.swrve.sdk.n0_2.O(parcel, 7, 8);
        parcel.writeLong(lastActivityTime);
        com.swrve.sdk.n0_2.F(parcel, 8, appLanguage);
        com.swrve.sdk.n0_2.O(parcel, 9, 4);
        // Booleans go out as int 1 or 0. For example, measurementEnabled true is written as 1
        // under field 9.
        parcel.writeInt(measurementEnabled ? 1 : 0);
        com.swrve.sdk.n0_2.O(parcel, 10, 4);
        parcel.writeInt(dataCollectionDefaultEnabled ? 1 : 0);
        com.swrve.sdk.n0_2.O(parcel, 11, 8);
        parcel.writeLong(firstOpenTimestamp);
        com.swrve.sdk.n0_2.F(parcel, 12, eventName);
        com.swrve.sdk.n0_2.O(parcel, 13, 8);
        parcel.writeLong(timeToLive);
        com.swrve.sdk.n0_2.O(parcel, 14, 8);
        parcel.writeLong(eventTimestamp);
        com.swrve.sdk.n0_2.O(parcel, 15, 4);
        parcel.writeInt(eventCount);
        com.swrve.sdk.n0_2.O(parcel, 16, 4);
        parcel.writeInt(isDebugEnabled ? 1 : 0);
        com.swrve.sdk.n0_2.O(parcel, 18, 4);
        parcel.writeInt(isTimeTriggered ? 1 : 0);
        com.swrve.sdk.n0_2.F(parcel, 19, triggerEventName);
        // When isActive is null, field 21 is left out entirely rather than written as 0. This
        // keeps null distinguishable from false.
        Boolean isActive = this.isActive;
        if (isActive != null) {
            com.swrve.sdk.n0_2.O(parcel, 21, 4);
            parcel.writeInt(isActive.booleanValue() ? 1 : 0);
        }
        com.swrve.sdk.n0_2.O(parcel, 22, 8);
        parcel.writeLong(triggerTimestamp);
        // A null payloadList omits field 23. Otherwise the list is wrapped by its own opening and
        // closing pair, the same pattern used for the whole object.
        List payloadList = this.payloadList;
        if (payloadList != null) {
            int _header4 = com.swrve.sdk.n0_2.K(parcel, 23);
            parcel.writeStringList(payloadList);
            com.swrve.sdk.n0_2.M(parcel, _header4);
        }
        com.swrve.sdk.n0_2.F(parcel, 24, expiredEventName);
        com.swrve.sdk.n0_2.F(parcel, 25, timedOutEventName);
        com.swrve.sdk.n0_2.F(parcel, 26, timedOutEventParams);
        com.swrve.sdk.n0_2.F(parcel, 27, originEventName);
        // Closes the object using the header from the first call, and must stay after the last
        // field.
        com.swrve.sdk.n0_2.M(parcel, header);
    }
}
