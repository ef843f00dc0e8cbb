/*
 * Binds LoginActivity's two text inputs, the pop-up layout and the check mark into its fields, and
 * attaches a click listener for each clickable id. Every listener passes the clicked view to the
 * activity's single onClick, which tells the views apart by id. unbind clears only the four stored
 * fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class LoginActivity$$ViewBinder<T extends cn.obnovik.rent.activity.LoginActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from the login
    // layout, so every id listed here must exist there and must match the activity's @Bind and
    // @OnClick ids.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.<EditText>castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.<EditText>castView(view, R.id.etPwd, "field 'etPwd'");
    // layoutPop is both stored and clickable, so the same view is cast into the field and then
    // given the listener before the view variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.layoutPop, "field 'layoutPop' and method 'onClick'");
    target.layoutPop = finder.<LinearLayout>castView(view, R.id.layoutPop, "field 'layoutPop'");
    // Each debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCheck is cast to the app's FontTextView, so the layout must declare that view class or
    // castView throws.
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.<FontTextView>castView(view, R.id.tvCheck, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only clicked, never stored, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on the login button reaches the activity's onClick, which checks the input before any
    // request is made.
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWeibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on the WeChat icon goes through the same onClick, which starts the WeChat
    // authorisation.
    view = finder.findRequiredView(source, R.id.tvWeixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHaveAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserProtocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached to their views; only the field references are set to null.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPwd = null;
    target.layoutPop = null;
    target.tvCheck = null;
  }
}
