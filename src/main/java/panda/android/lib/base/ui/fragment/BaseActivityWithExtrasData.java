/*
 * Reads the JSON that IntentUtil.gotoActivity put under EXTRAS_DATA and parses it with Gson into
 * the model class; an intent without the extra gives null.
 */
package panda.android.lib.base.ui.fragment;

import com.google.gson.Gson;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.util.IntentUtil;

/**
 * An activity started with a model as its extras (IntentUtil.gotoActivity(context, class, json)).
 */
public abstract class BaseActivityWithExtrasData<F extends BaseFragment, M> extends AbstractBaseActivity {
    /**
     * Narrows the return type, so subclasses must supply a fragment of type F.
     */
    @Override
    public abstract F initMainFragment();

    public M getExtrasData(Class<M> modelClass) {
        String json = getIntent().getStringExtra(IntentUtil.EXTRAS_DATA);
        return json == null ? null : new Gson().fromJson(json, modelClass);
    }
}
