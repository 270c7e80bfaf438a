/*
 * Finds the views of MyCenterActivity's layout with Butter Knife's Utils and stores thirteen of
 * them in the activity's fields. It also attaches a debounced click listener to thirteen row
 * layouts, and each listener passes the clicked view to the activity's clickView. The rows are
 * also kept in this object's own fields, because unbind needs them to detach the listeners after
 * it has nulled the activity's fields. The base binding is set up first by the super constructor
 * and cleared last in unbind. unbind may run only once, and a second call throws.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;

public class MyCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyCenterActivity target;

  /**
   * This and the twelve layout fields below hold the clickable rows only so that unbind can remove
   * their listeners; the activity gets no reference to them.
   */
  private View layoutHeadIco;

  private View layoutSex;

  private View layoutPhone;

  private View layoutSignature;

  private View layoutEmail;

  private View layoutUserName;

  private View layoutWeixinEr;

  private View layoutBackground;

  private View layoutHobby;

  private View layoutSchool;

  private View layoutWork;

  private View layoutIncome;

  private View layoutBirthday;

  /**
   * Uses the window's decor view as the search root, so the lookups only succeed once the
   * activity's layout has been set as its content.
   */
  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    // The base binding runs first against the same root, before any field of this class is
    // touched.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is not under source or the view
    // is not of the given class. A layout change that drops or retypes one of these ids therefore
    // breaks opening the screen instead of leaving a null field.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circle_imageview, "field 'circleImageView'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUserName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textSexName = Utils.findRequiredViewAsType(source, R.id.text_sex_name, "field 'textSexName'", TextView.class);
    target.textWeiXinCode = Utils.findRequiredViewAsType(source, R.id.text_weixin_code_status, "field 'textWeiXinCode'", TextView.class);
    target.textPleasePick = Utils.findRequiredViewAsType(source, R.id.text_please_pick, "field 'textPleasePick'", TextView.class);
    target.textEmailValue = Utils.findRequiredViewAsType(source, R.id.text_email_value, "field 'textEmailValue'", TextView.class);
    target.textHobbyValue = Utils.findRequiredViewAsType(source, R.id.text_hobby_value, "field 'textHobbyValue'", TextView.class);
    target.textSchoolValue = Utils.findRequiredViewAsType(source, R.id.text_school_value, "field 'textSchoolValue'", TextView.class);
    target.textWorkValue = Utils.findRequiredViewAsType(source, R.id.text_work_value, "field 'textWorkValue'", TextView.class);
    target.textIncomeValue = Utils.findRequiredViewAsType(source, R.id.text_income_value, "field 'textIncomeValue'", TextView.class);
    target.textSignatureValue = Utils.findRequiredViewAsType(source, R.id.text_signature_value, "field 'textSignatureValue'", TextView.class);
    target.imageBirthday = Utils.findRequiredViewAsType(source, R.id.image_birthday, "field 'imageBirthday'", ImageView.class);
    // Every row passes the view itself to clickView, so one method serves all thirteen rows and
    // must tell them apart by the view's id; the description string only shows up in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_head_ico, "method 'clickView'");
    layoutHeadIco = view;
    // Butter Knife's debouncing listener ignores clicks that come before its reset has run on the
    // main thread, so a quick double tap on a row reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'clickView'");
    layoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'clickView'");
    layoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_signature, "method 'clickView'");
    layoutSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'clickView'");
    layoutEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_name, "method 'clickView'");
    layoutUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin_er, "method 'clickView'");
    layoutWeixinEr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_background, "method 'clickView'");
    layoutBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hobby, "method 'clickView'");
    layoutHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school, "method 'clickView'");
    layoutSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work, "method 'clickView'");
    layoutWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_income, "method 'clickView'");
    layoutIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The last of the thirteen rows. Each row needs a field, a lookup with a listener here, and a
    // matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'clickView'");
    layoutBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still reaches the
    // activity while any later call sees null and throws.
    MyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.circleImageView = null;
    target.textUserName = null;
    target.textPhone = null;
    target.textSexName = null;
    target.textWeiXinCode = null;
    target.textPleasePick = null;
    target.textEmailValue = null;
    target.textHobbyValue = null;
    target.textSchoolValue = null;
    target.textWorkValue = null;
    target.textIncomeValue = null;
    target.textSignatureValue = null;
    target.imageBirthday = null;

    // Each row's listener is removed before its reference is dropped; these are the same row
    // objects found in the constructor.
    layoutHeadIco.setOnClickListener(null);
    layoutHeadIco = null;
    layoutSex.setOnClickListener(null);
    layoutSex = null;
    layoutPhone.setOnClickListener(null);
    layoutPhone = null;
    layoutSignature.setOnClickListener(null);
    layoutSignature = null;
    layoutEmail.setOnClickListener(null);
    layoutEmail = null;
    layoutUserName.setOnClickListener(null);
    layoutUserName = null;
    layoutWeixinEr.setOnClickListener(null);
    layoutWeixinEr = null;
    layoutBackground.setOnClickListener(null);
    layoutBackground = null;
    layoutHobby.setOnClickListener(null);
    layoutHobby = null;
    layoutSchool.setOnClickListener(null);
    layoutSchool = null;
    layoutWork.setOnClickListener(null);
    layoutWork = null;
    layoutIncome.setOnClickListener(null);
    layoutIncome = null;
    layoutBirthday.setOnClickListener(null);
    layoutBirthday = null;

    // The base binding is cleared last, the reverse of the constructor, where it was set up first.
    super.unbind();
  }
}
