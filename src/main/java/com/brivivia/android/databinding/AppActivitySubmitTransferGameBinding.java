/*
 * Inflates app_activity_submit_transfer_game and keeps its ScrollView root plus the text fields of
 * the transfer form. inflate delegates to bind, and bind casts the given view and lets the private
 * constructor resolve each field through the shared find helper. The first missing id throws
 * NullPointerException naming it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import static com.brivivia.android.databinding.AppActivitySettingBinding.find;

import com.brivivia.android.R;

/**
 * Binding for app_activity_submit_transfer_game, with the views its screen reads.
 */
public final class AppActivitySubmitTransferGameBinding implements ViewBinding {
  /**
   * Unlike the other fields, rootView is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final EditText etEnterAccount;
  @NonNull
  public final EditText etEnterRoleId;
  @NonNull
  public final EditText etEnterRoleName;
  @NonNull
  public final EditText etEnterServer;
  @NonNull
  public final EditText etExitRoleName;
  @NonNull
  public final EditText etExitServer;
  @NonNull
  public final TextView tvCurrentAccount;
  @NonNull
  public final TextView tvExitAccount;
  @NonNull
  public final TextView tvExitGame;
  @NonNull
  public final TextView tvGameName;
  @NonNull
  public final TextView tvScheme;

  /**
   * Every lookup runs under rootView, and find searches below it but never at it, so none of these
   * ids may belong to the root view itself.
   */
  private AppActivitySubmitTransferGameBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    etEnterAccount = find(rootView, R.id.et_enter_account);
    etEnterRoleId = find(rootView, R.id.et_enter_role_id);
    etEnterRoleName = find(rootView, R.id.et_enter_role_name);
    etEnterServer = find(rootView, R.id.et_enter_server);
    etExitRoleName = find(rootView, R.id.et_exit_role_name);
    etExitServer = find(rootView, R.id.et_exit_server);
    tvCurrentAccount = find(rootView, R.id.tv_current_account);
    tvExitAccount = find(rootView, R.id.tv_exit_account);
    tvExitGame = find(rootView, R.id.tv_exit_game);
    tvGameName = find(rootView, R.id.tv_game_name);
    tvScheme = find(rootView, R.id.tv_scheme);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.app_activity_submit_transfer_game, null, false));
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding bind(@NonNull View rootView) {
    // bind works on any view already inflated from this layout. A root that is not a ScrollView
    // throws ClassCastException here, before any lookup runs.
    return new AppActivitySubmitTransferGameBinding((ScrollView) rootView);
  }
}
