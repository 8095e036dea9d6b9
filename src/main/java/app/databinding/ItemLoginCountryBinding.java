package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.Countries;

/**
 * Binding of item_login_country, a row of the login screen's country picker: a section title (Qatar
 * first as the current location, then all countries) or a country with its flag and dialling code.
 * Written from its caller, the picker's list adapter, which hands each row its Countries item; a tap on
 * a country goes to the item's list click listener.
 */
public final class ItemLoginCountryBinding extends androidx.databinding.ViewDataBinding {
    public final TextView tvCountryTitle;
    public final FlagImageView ivCountryFlag;
    public final TextView tvCountryName;
    public final TextView tvIsdCode;
    private Countries item;
    private long dirtyFlags = 1L;

    public ItemLoginCountryBinding(View root) {
        super(root, 0, null);
        tvCountryTitle = root.findViewById(R.id.tv_country_title);
        ivCountryFlag = root.findViewById(R.id.iv_country_flag);
        tvCountryName = root.findViewById(R.id.tv_country_name);
        tvIsdCode = root.findViewById(R.id.tv_isd_code);
        root.setOnClickListener(v -> {
            if (item != null && item.getOnListFlterItemClickListener() != null) {
                item.getOnListFlterItemClickListener().onItemClick(v, item);
            }
        });
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /** The row's item; any variable id is taken as the row's Countries item. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (!(value instanceof Countries)) {
            return false;
        }
        item = (Countries) value;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (item == null) {
            return;
        }
        boolean isTitle = !item.getTitleInfo().isEmpty();
        tvCountryTitle.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        tvCountryTitle.setText(item.getTitleInfo());
        int rowVisibility = isTitle ? View.GONE : View.VISIBLE;
        ivCountryFlag.setVisibility(rowVisibility);
        tvCountryName.setVisibility(rowVisibility);
        tvIsdCode.setVisibility(rowVisibility);
        ivCountryFlag.setCountryCode(item.getIsoCode2());
        tvCountryName.setText(item.getCountryName());
        tvIsdCode.setText(item.getIsdCode());
    }
}
