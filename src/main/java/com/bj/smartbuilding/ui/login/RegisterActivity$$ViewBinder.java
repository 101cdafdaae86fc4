/*
 * Connects RegisterActivity's annotated view fields to the inflated layout and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. The back, get-code and register views also get a listener that forwards
 * to the target's single onClick switch. unbind nulls the same ten fields so the activity no
 * longer holds the views.
 */
package com.bj.smartbuilding.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class RegisterActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.login
        .RegisterActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the finder reports if the id is absent from the layout,
        // so a renamed id fails at bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method " +
                "'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not send two requests. Every listener here routes to the
        // same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and " +
                "method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one expression, since the looked-up
        // view is not needed again.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center,
                "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.etPhone,
                "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.etPwd, "field " +
                "'etPwd'"), R.id.etPwd, "field 'etPwd'");
        target.etCode = finder.castView(finder.findRequiredView(source, R.id.etCode, "field " +
                "'etCode'"), R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'register' and method " +
                "'onClick'");
        target.register = finder.castView(view, R.id.tv_register, "field 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRegister = finder.castView(finder.findRequiredView(source, R.id.ll_register,
                "field 'llRegister'"), R.id.ll_register, "field 'llRegister'");
        target.tvProtocol = finder.castView(finder.findRequiredView(source, R.id.tvProtocol,
                "field 'tvProtocol'"), R.id.tvProtocol, "field 'tvProtocol'");
        target.llParent = finder.castView(finder.findRequiredView(source, R.id.llParent,
                "field 'llParent'"), R.id.llParent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same set that bind assigned; a field added to bind without a
        // matching line here stays referenced after unbind.
        target.tvBack = null;
        target.tvGetCode = null;
        target.tvCenter = null;
        target.etPhone = null;
        target.etPwd = null;
        target.etCode = null;
        target.register = null;
        target.llRegister = null;
        target.tvProtocol = null;
        target.llParent = null;
    }
}
