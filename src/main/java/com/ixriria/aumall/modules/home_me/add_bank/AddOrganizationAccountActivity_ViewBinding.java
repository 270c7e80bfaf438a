/*
 * Connects AddOrganizationAccountActivity's form placeholders, photo sections and submit button to
 * views in its layout, and undoes this on unbind. Seventeen fields are ViewStubs, so the binding
 * holds only the stubs, and inflating them and reaching the rows inside is left to the activity.
 * The other fields are two photo spec labels, the submit TextView, two RecyclerViews and two
 * add-image ImageViews, one of each kind for the company and the personal photo areas. The lookup
 * root defaults to the decor view, a missing or mistyped id fails the bind, and unbind may run
 * only once.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddOrganizationAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddOrganizationAccountActivity target;

  private View submitView;

  public AddOrganizationAccountActivity_ViewBinding(AddOrganizationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOrganizationAccountActivity_ViewBinding(final AddOrganizationAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each stub is bound before it is inflated. An inflated ViewStub removes itself from the
    // hierarchy, so these fields keep pointing at the stub and not at the inflated row.
    target.stub_card_num = Utils.findRequiredViewAsType(source, R.id.stub_card_num, "field 'stub_card_num'", ViewStub.class);
    target.stub_local_bank_num = Utils.findRequiredViewAsType(source, R.id.stub_local_bank_num, "field 'stub_local_bank_num'", ViewStub.class);
    target.stub_bank_info = Utils.findRequiredViewAsType(source, R.id.stub_bank_info, "field 'stub_bank_info'", ViewStub.class);
    target.stub_company_name = Utils.findRequiredViewAsType(source, R.id.stub_company_name, "field 'stub_company_name'", ViewStub.class);
    target.stub_company_type = Utils.findRequiredViewAsType(source, R.id.stub_company_type, "field 'stub_company_type'", ViewStub.class);
    target.stub_credit_code = Utils.findRequiredViewAsType(source, R.id.stub_credit_code, "field 'stub_credit_code'", ViewStub.class);
    target.stub_address = Utils.findRequiredViewAsType(source, R.id.stub_address, "field 'stub_address'", ViewStub.class);
    target.stub_letter_address = Utils.findRequiredViewAsType(source, R.id.stub_letter_address, "field 'stub_letter_address'", ViewStub.class);
    target.stub_email_address = Utils.findRequiredViewAsType(source, R.id.stub_email_address, "field 'stub_email_address'", ViewStub.class);
    target.stub_contact = Utils.findRequiredViewAsType(source, R.id.stub_contact, "field 'stub_contact'", ViewStub.class);
    target.stub_leader_name = Utils.findRequiredViewAsType(source, R.id.stub_leader_name, "field 'stub_leader_name'", ViewStub.class);
    target.stub_position = Utils.findRequiredViewAsType(source, R.id.stub_position, "field 'stub_position'", ViewStub.class);
    target.stub_id_card = Utils.findRequiredViewAsType(source, R.id.stub_id_card, "field 'stub_id_card'", ViewStub.class);
    target.stub_valid_time = Utils.findRequiredViewAsType(source, R.id.stub_valid_time, "field 'stub_valid_time'", ViewStub.class);
    target.stub_leader_letter_address = Utils.findRequiredViewAsType(source, R.id.stub_leader_letter_address, "field 'stub_leader_letter_address'", ViewStub.class);
    target.stub_leader_contact = Utils.findRequiredViewAsType(source, R.id.stub_leader_contact, "field 'stub_leader_contact'", ViewStub.class);
    target.stub_leader_email_address = Utils.findRequiredViewAsType(source, R.id.stub_leader_email_address, "field 'stub_leader_email_address'", ViewStub.class);
    // Label fields for the photo requirements of the personal and company areas, matched to the
    // personal_photo_spec and company_photo_spec ids.
    target.personal_photo_spec = Utils.findRequiredViewAsType(source, R.id.personal_photo_spec, "field 'personal_photo_spec'", TextView.class);
    target.company_photo_spec = Utils.findRequiredViewAsType(source, R.id.company_photo_spec, "field 'company_photo_spec'", TextView.class);
    // The submit view is looked up once and used three ways: cast to the submit field, kept in
    // submitView, and given the click listener. The field and the click target are therefore the
    // same view.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clickView'");
    // castView fails the bind if the submit view is not a TextView.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so clickView runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The company and personal photo areas each have a RecyclerView and an add ImageView, paired
    // by the ids recycler_company with add_image_company and recycler_personal with
    // add_image_personal.
    target.companyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_company, "field 'companyRecycler'", RecyclerView.class);
    target.personalRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_personal, "field 'personalRecycler'", RecyclerView.class);
    target.addCompany = Utils.findRequiredViewAsType(source, R.id.add_image_company, "field 'addCompany'", ImageView.class);
    target.addPersonal = Utils.findRequiredViewAsType(source, R.id.add_image_personal, "field 'addPersonal'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddOrganizationAccountActivity target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no views from this layout after unbind.
    target.stub_card_num = null;
    target.stub_local_bank_num = null;
    target.stub_bank_info = null;
    target.stub_company_name = null;
    target.stub_company_type = null;
    target.stub_credit_code = null;
    target.stub_address = null;
    target.stub_letter_address = null;
    target.stub_email_address = null;
    target.stub_contact = null;
    target.stub_leader_name = null;
    target.stub_position = null;
    target.stub_id_card = null;
    target.stub_valid_time = null;
    target.stub_leader_letter_address = null;
    target.stub_leader_contact = null;
    target.stub_leader_email_address = null;
    target.personal_photo_spec = null;
    target.company_photo_spec = null;
    target.submit = null;
    target.companyRecycler = null;
    target.personalRecycler = null;
    target.addCompany = null;
    target.addPersonal = null;

    // submitView still refers to the button after target.submit has been cleared, so the listener
    // is detached through it.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
