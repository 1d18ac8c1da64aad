/*
 * Wraps an AndroidX ActivityResultLauncher so the code that handles a result can be chosen at
 * launch time instead of at registration. The constructor registers the contract with
 * dispatchResult as the only receiver. Each launch may swap the shared callback field before the
 * launcher starts. When the result arrives, dispatchResult forwards it to whichever callback the
 * field holds then. Registration happens in the constructor, so instances must be created while
 * AndroidX still accepts registrations, before the caller is started.
 */
package com.myapp.invitation.activityResult;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BetterActivityResult<Input, Result> {

  /**
   * Registered once per instance, and reused for every launch.
   */
  public final ActivityResultLauncher<Input> launcher;
  /**
   * Null means incoming results are dropped. It is public, so other code may replace it between
   * launch and delivery.
   */
  @Nullable public OnActivityResult<Result> callback;

  public BetterActivityResult(
      @NonNull ActivityResultCaller caller,
      @NonNull ActivityResultContract<Input, Result> contract,
      @Nullable OnActivityResult<Result> callback
  ) {
    this.callback = callback;
    // The method reference reads the callback field when the result is delivered, not when it is
    // registered, which is what lets later launches redirect results.
    launcher = caller.registerForActivityResult(contract, this::dispatchResult);
  }

  @NonNull public static <Input, Result>
  BetterActivityResult<Input, Result> registerForActivityResult(
      @NonNull ActivityResultCaller caller,
      @NonNull ActivityResultContract<Input, Result> contract
  ) {
    // No callback yet, so results are ignored until launch or setOnActivityResult supplies one.
    return registerForActivityResult(caller, contract, null);
  }

  @NonNull
  public static <Input, Result>
  BetterActivityResult<Input, Result> registerForActivityResult(
      @NonNull ActivityResultCaller caller,
      @NonNull ActivityResultContract<Input, Result> contract,
      @Nullable BetterActivityResult.OnActivityResult<Result> result) {
    return new BetterActivityResult<>(caller, contract, result);
  }

  @NonNull
  public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(
      @NonNull ActivityResultCaller caller) {
    // Uses the plain Intent contract, so the result carries both the result code and the returned
    // Intent.
    return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
  }

  public void launch(Input input) {
    launch(input, this.callback);
  }

  public void launch(Input input, @Nullable OnActivityResult<Result> onActivityResult) {
    // A null argument keeps the previous callback rather than clearing it. A non-null one stays in
    // place for every later result, not just this launch.
    if (onActivityResult != null) this.callback = onActivityResult;
    launcher.launch(input);
  }

  public final void dispatchResult(Result result) {
    // The field is copied to a local so the null check and the call use the same reference.
    OnActivityResult<Result> callback = this.callback;
    if (callback != null) callback.onActivityResult(result);
  }

  /**
   * @param onActivityResult the callback that receives the next results
   */
  public void setOnActivityResult(@Nullable OnActivityResult<Result> onActivityResult) {
    this.callback = onActivityResult;
  }


  public interface OnActivityResult <O> {
    void onActivityResult(O result);
  }

}
