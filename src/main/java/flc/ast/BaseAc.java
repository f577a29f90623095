/*
 * Binds the layout whose id the subclass returns from the no-argument onCreate(), then calls
 * initView and after it initData. Both therefore run with mContext and mDataBinding already set,
 * and data loading starts only after views are wired. Clicks and adapter item clicks route through
 * this class to onClickCallback and onItemClickCallback, which do nothing unless overridden. At
 * most one blocking dialog is held at a time.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base screen: binds the layout of onCreate(), then runs initView and initData; it is the click and
 * item-click listener of its views and adapters.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
    protected T mDataBinding;
    protected Context mContext;
    private Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be a data binding layout; the returned binding is typed as T for
        // subclasses.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // The light status bar flag exists only from API 23 (M), so older devices keep the
        // default. A subclass returns false from isStatusBarTextDark to opt out.
        if (isStatusBarTextDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces every system UI flag with this single one.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    public abstract MyTitleView getMyTitle();

    public boolean isStatusBarTextDark() {
        return true;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Any earlier dialog is dismissed first, so mDialog never loses track of a visible dialog. The
     * new one cannot be cancelled, so it stays up until dismissDialog is called.
     */
    public void showDialog(String msg) {
        dismissDialog();
        mDialog = new AlertDialog.Builder(this).setMessage(msg).setCancelable(false).show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
