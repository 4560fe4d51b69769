package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.auth.SettingsStore;
import app.databinding.FormBinding;
import app.helpers.AppUtils;

/**
 * Profile tab of Ac_Main. Logged out, it offers the login screen (Ac_LoginBy); logged in, it shows
 * the stored account: name, and the email of a Google login or the phone of any other.
 */
public class LoginFragment extends Fragment {

    public FormBinding binding;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FormBinding.inflate(inflater, container, false);
        binding.emailInput.setEnabled(false);
        binding.passwordInput.setEnabled(false);
        binding.actionButton.setOnClickListener(v -> AppUtils.openLoginScreen(requireActivity()));
        return binding.getRoot();
    }

    /**
     * Runs on every resume, so a login made in Ac_LoginBy shows when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAccount();
    }

    public void showAccount() {
        if (AppUtils.isLoggedIn()) {
            binding.headerText.setText("پروفایل");
            binding.bodyText.setText(SettingsStore.getLoginType().equals("google") ? SettingsStore.getEmail() : SettingsStore.getPhone());
            binding.emailInput.setText(SettingsStore.getName());
            binding.passwordInput.setText(SettingsStore.getPhone());
            binding.formLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.headerText.setText("ورود به حساب کاربری");
            binding.bodyText.setText("برای فعال شدن پکیج های خریداری شده وارد حساب کاربری خود شوید");
            binding.formLayout.setVisibility(View.GONE);
            binding.actionButton.setText("ورود");
            binding.actionButton.setVisibility(View.VISIBLE);
        }
    }
}
