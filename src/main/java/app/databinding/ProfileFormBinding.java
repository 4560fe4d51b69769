/*
 * Binds the profile_form layout: a CardView root holding a scrollable form with three text inputs,
 * an image, two containers, four radio buttons in a radio group, a submit button and several
 * labels. inflate builds the tree and passes it to bind. bind resolves all 21 children one after
 * another and throws naming the first ID it cannot find. On success, the constructor stores the 22
 * references, root included, in final fields, and getRoot returns the card.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding {
    /**
     * button is the submit button found under R.id.btn_submit. It is typed as the project's
     * ButtonSansReg, so the lookup casts to that subclass.
     */
    public final ButtonSansReg button;
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    /**
     * emailInput is the EditText found under R.id.et_phone3.
     */
    public final EditText emailInput;
    /**
     * label1 through label4 hold R.id.textView45 through R.id.textView48 in order; label5 and
     * label6 hold R.id.tv_title_form and R.id.tv_title_form_badge.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    /**
     * nameInput is bound to R.id.et_name.
     */
    public final EditText nameInput;
    /**
     * scrollView is found under R.id.ns_support, container under R.id.ll_call_poshtibani and
     * contentLayout under R.id.ll_container2.
     */
    public final NestedScrollView scrollView;
    public final CardView rootView;
    /**
     * avatar is the ImageView under R.id.imageView7.
     */
    public final ImageView avatar;
    /**
     * radioOne through radioFour map to R.id.rb_finance, rb_learn, rb_sale and rb_tech in that
     * order. They are kept as separate fields from radioGroup, which is R.id.rg_type.
     */
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioGroup radioGroup;
    /**
     * titleText and subtitleText are typed as the project's bold and regular TextView subclasses.
     * The lookups for R.id.textView and R.id.textView2 cast to these subclasses, so a plain
     * TextView there throws ClassCastException.
     */
    public final TextViewSansReg subtitleText;
    public final TextViewSansBold titleText;
    /**
     * phoneInput is the EditText found under R.id.et_text.
     */
    public final EditText phoneInput;

    /**
     * The parameter order differs from the field declaration order, and bind passes arguments by
     * position. Several parameters share a type: three EditText, four RadioButton and six
     * TextView. Two swapped arguments of the same type would still compile and would bind the
     * wrong view to a field. Any change to this signature must be matched in the call inside bind.
     */
    public ProfileFormBinding(CardView rootView, ButtonSansReg button, EditText nameInput, EditText emailInput, EditText phoneInput, ImageView avatar, LinearLayout container, ConstraintLayout contentLayout, NestedScrollView scrollView, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioGroup radioGroup, TextViewSansBold titleText, TextViewSansReg subtitleText, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6) {
        this.rootView = rootView;
        this.button = button;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatar = avatar;
        this.container = container;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    /**
     * Runs 21 lookups in a fixed chain, each guarded by a null check, with id reassigned just
     * before each lookup. For example, if btn_submit is found but et_name is absent, id is
     * R.id.et_name when the chain stops, no further lookups run, and the exception message names
     * et_name.
     */
    public static ProfileFormBinding bind(View rootView) {
        int id = R.id.btn_submit;
        ButtonSansReg button = (ButtonSansReg) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
        if (button != null) {
            id = R.id.et_name;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
            if (nameInput != null) {
                id = R.id.et_phone3;
                EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_phone3);
                if (emailInput != null) {
                    id = R.id.et_text;
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_text);
                    if (phoneInput != null) {
                        // From here the chain resolves the image, the two containers and the
                        // scroll view before moving on to the radio buttons.
                        id = R.id.imageView7;
                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView7);
                        if (avatar != null) {
                            id = R.id.ll_call_poshtibani;
                            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_call_poshtibani);
                            if (container != null) {
                                id = R.id.ll_container2;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_container2);
                                if (contentLayout != null) {
                                    id = R.id.ns_support;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.ns_support);
                                    if (scrollView != null) {
                                        // The four radio buttons are checked one at a time before
                                        // their group, so a missing rb_* ID is reported ahead of a
                                        // missing rg_type.
                                        id = R.id.rb_finance;
                                        RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_finance);
                                        if (radioOne != null) {
                                            id = R.id.rb_learn;
                                            RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_learn);
                                            if (radioTwo != null) {
                                                id = R.id.rb_sale;
                                                RadioButton radioThree = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_sale);
                                                if (radioThree != null) {
                                                    id = R.id.rb_tech;
                                                    RadioButton radioFour = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_tech);
                                                    if (radioFour != null) {
                                                        id = R.id.rg_type;
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_type);
                                                        if (radioGroup != null) {
                                                            // The two custom-typed text views come next,
                                                            // followed by the six plain labels.
                                                            id = R.id.textView;
                                                            TextViewSansBold titleText = (TextViewSansBold) ViewBindings.findChildViewById(rootView, R.id.textView);
                                                            if (titleText != null) {
                                                                id = R.id.textView2;
                                                                TextViewSansReg subtitleText = (TextViewSansReg) ViewBindings.findChildViewById(rootView, R.id.textView2);
                                                                if (subtitleText != null) {
                                                                    id = R.id.textView45;
                                                                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView45);
                                                                    if (label1 != null) {
                                                                        id = R.id.textView46;
                                                                        TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView46);
                                                                        if (label2 != null) {
                                                                            id = R.id.textView47;
                                                                            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView47);
                                                                            if (label3 != null) {
                                                                                id = R.id.textView48;
                                                                                TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView48);
                                                                                if (label4 != null) {
                                                                                    id = R.id.tv_title_form;
                                                                                    TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_form);
                                                                                    if (label5 != null) {
                                                                                        id = R.id.tv_title_form_badge;
                                                                                        TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_form_badge);
                                                                                        if (label6 != null) {
                                                                                            // The root is cast to CardView only after all 21
                                                                                            // children are found.
                                                                                            return new ProfileFormBinding((CardView) rootView, button, nameInput, emailInput, phoneInput, avatar, container, contentLayout, scrollView, radioOne, radioTwo, radioThree, radioFour, radioGroup, titleText, subtitleText, label1, label2, label3, label4, label5, label6);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching and adds the view to parent only when attachToParent is true;
     * parent must then be non-null.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.profile_form, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
