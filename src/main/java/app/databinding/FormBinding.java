/*
 * Inflates the form layout, whose root is a CardView, and collects twelve child views into final
 * fields: a submit button, two EditText inputs, an image, two layouts, a scroll view and five text
 * views. inflate builds the tree and passes it to bind. bind looks up each id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Only root holds the layout's
 * root view. Several fields use the app's own component types, and the views in the layout must
 * have those types for the lookups to succeed.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

/**
 * Holds the required child views of the form layout.
 */
public final class FormBinding {
  @NonNull
  public final CardView root;

  /**
   * Looked up by R.id.btn_submit and typed as the app's ButtonSansReg.
   */
  @NonNull
  public final ButtonSansReg actionButton;

  /**
   * Looked up by R.id.et_name.
   */
  @NonNull
  public final EditText emailInput;

  /**
   * Looked up by R.id.et_phone3.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Looked up by R.id.ll_container2, so the view under that id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewSansBold headerText;

  @NonNull
  public final TextViewSansReg bodyText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Only assigns fields; bind is where presence is checked, so a direct caller must supply
   * non-null views itself.
   */
  public FormBinding(@NonNull CardView root, @NonNull ButtonSansReg actionButton,
      @NonNull EditText emailInput, @NonNull EditText passwordInput, @NonNull ImageView logoImage,
      @NonNull LinearLayout formLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextViewSansBold headerText,
      @NonNull TextViewSansReg bodyText, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.root = root;
    this.actionButton = actionButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the form's own CardView as the view passed to bind,
    // while parent still supplies its layout parameters. addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // After a break, id holds the last id tried. For example, if btn_submit and et_name are found
    // but et_phone3 is not, the jump past the return leaves id at R.id.et_phone3.
    missingId: {
      id = R.id.btn_submit;
      // The generic lookup result is assigned to ButtonSansReg, so a view of another type under
      // this id throws ClassCastException instead of taking the null branch.
      ButtonSansReg actionButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText emailInput = ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_phone3;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, R.id.et_phone3);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_call_register;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, R.id.ll_call_register);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_container2);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ns_support;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.ns_support);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewSansBold headerText = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewSansReg bodyText = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.textView46);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.textView47);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_form;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, R.id.tv_title_form);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast to CardView is the first check on the root's type, and it runs only after all
      // twelve lookups succeeded.
      return new FormBinding((CardView) rootView, actionButton, emailInput, passwordInput,
          logoImage, formLayout, contentLayout, scrollView, headerText, bodyText, firstLabel,
          secondLabel, thirdLabel);
    }
    // Runs only after a break. Resolving the id to its resource name makes the error point at the
    // exact layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
