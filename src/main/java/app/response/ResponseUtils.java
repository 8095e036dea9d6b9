package app.response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;
import java.util.List;

import app.util.CommonUtils;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList;
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse;
import qa.ooredoo.omm.data.model.responsemodel.Status;

/**
 * Small helpers the screens share: the status check and error text of a backend reply, the
 * exchange-house and money-gram field accessors, text and bundle helpers, and opening a screen.
 * The reply models share no base type; each carries its {@link Status} under {@code getStatus()}.
 * The Kotlin call forms ({@code response.hasStatusCode("0")}, ...) are in ResponseExtensions.kt.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** The status of a reply (or the status itself), null when it has none. */
    public static Status statusOf(Object response) {
        if (response == null || response instanceof Status) {
            return (Status) response;
        }
        try {
            Method getter = response.getClass().getMethod("getStatus");
            Object status = getter.invoke(response);
            return status instanceof Status ? (Status) status : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** True when the reply's status code is [responseCode]; a reply without status matches nothing. */
    public static boolean hasStatusCode(Object response, String responseCode) {
        Status status = statusOf(response);
        return status != null && responseCode.equals(status.getCode());
    }

    /**
     * The text for the reply's code when the app has one (err_msg_CODE), else the server's text,
     * else the generic err_msg_99999.
     */
    public static String fallbackMessage(Context context, Object response) {
        Status status = statusOf(response);
        return CommonUtils.INSTANCE.getErrorMessage(context, status == null ? "" : status.getCode(),
                status == null ? null : status.getValue());
    }

    /** As {@link #fallbackMessage(Context, Object)}; [expression] names the context for null checks. */
    public static String fallbackMessage(Context context, String expression, Object response) {
        return fallbackMessage(context, response);
    }

    /** The text for the reply's code when the app has one, else [fallback]. */
    public static String getErrorMessage(Object response, Context context, String fallback) {
        Status status = statusOf(response);
        return CommonUtils.INSTANCE.getErrorMessage(context, status == null ? "" : status.getCode(), fallback);
    }

    public static String getErrorMessage(Object response, Context context, Status status) {
        return getErrorMessage(response, context, fallbackMessage(context, status));
    }

    public static Editable toEditable(String text) {
        return Editable.Factory.getInstance().newEditable(text);
    }

    /** The field's text with every [oldValue] replaced by [newValue] (e.g. an amount without its commas). */
    public static String replaceText(TextView field, String oldValue, String newValue) {
        return String.valueOf(field.getText()).replace(oldValue, newValue);
    }

    /** Opens [screen] from [activity]. */
    public static void launchActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** Arguments for the next screen of a transaction: [key] holds [value]. */
    public static Bundle createBundle(FragmentTransaction transaction, String expression, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The item [id] of the menu, null when the menu has none. */
    public static MenuItem findMenuItem(Menu menu, String menuName, MenuInflater inflater, String inflaterName, int id) {
        return menu.findItem(id);
    }

    /** The last of [list]; an empty list throws NoSuchElementException. */
    public static <T> T lastFragment(List<T> list, String expression) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String fieldCode(ExchangeHouseFieldList field) {
        return field.getEhfield().getFieldId();
    }

    public static String fieldLabel(ExchangeHouseFieldList field) {
        return field.getEhfield().getFieldName();
    }

    public static String defaultValue(ExchangeHouseFieldList field) {
        return field.getEhfield().getFieldValue();
    }

    public static String fieldOrder(ExchangeHouseFieldList field) {
        return field.getEhfield().getRegEx();
    }

    /** True when the field's English label contains [text]. */
    public static boolean hasFieldLabel(FieldListResponse field, String text, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(field.getMgfield().getFieldLabelEng(), text, ignoreCase);
    }

    public static CommonKeyValue getEnumItem(FieldListResponse field, int index) {
        return field.getEnumList().get(index);
    }
}
