package app.databinding;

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
  /**
   * Unlike the other bindings, the root here is a CardView. bind casts rootView to that type.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ButtonSansReg actionButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout formLayout;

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
   * emailInput and passwordInput are both EditText, and firstLabel to thirdLabel are all TextView.
   * Their positions must match the field order, because swapping same-typed arguments still
   * compiles.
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

  /**
   * The root is inflated detached and added to parent only on request. Passing a null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first absent view. The CardView cast happens
   * only once all twelve are found.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = 2131361923;
      ButtonSansReg actionButton = ViewBindings.findChildViewById(rootView, 2131361923);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362124;
      EditText emailInput = ViewBindings.findChildViewById(rootView, 2131362124);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362125;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, 2131362125);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362288;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, 2131362288);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362508;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, 2131362508);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362497;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362497);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362690;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362690);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362924;
      TextViewSansBold headerText = ViewBindings.findChildViewById(rootView, 2131362924);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362939;
      TextViewSansReg bodyText = ViewBindings.findChildViewById(rootView, 2131362939);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362970;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, 2131362970);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362971;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, 2131362971);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363037;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, 2131363037);
      if (thirdLabel == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after every child lookup
      // has already succeeded.
      return new FormBinding((CardView) rootView, actionButton, emailInput, passwordInput,
          logoImage, formLayout, contentLayout, scrollView, headerText, bodyText, firstLabel,
          secondLabel, thirdLabel);
    }
    // The message names the first required view that was not found, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
