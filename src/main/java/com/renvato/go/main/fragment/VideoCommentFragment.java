/*
 * Shows a comment panel as a dialog anchored to the bottom of the screen, with a comment list, a
 * close button and an input field that supports mentions. onCreateDialog inflates the layout and
 * sizes the window; onActivityCreated then wires the views, using the rootView and context it set.
 * The IME send action goes to sendComment, which checks the login state and the trimmed text.
 * Mention results come back through onActivityResult and are inserted into the input field.
 */
package com.renvato.go.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.view.AtEditText;
import com.renvato.go.R;
import com.renvato.go.main.widget.CommentAdapter;

public class VideoCommentFragment extends DialogFragment {

    private Context context;

    private AtEditText commentEdit;

    /**
     * Set to 65% of the app screen height in onCreateDialog and copied into dialogHeight.
     */
    private int contentHeight;
    private View rootView;
    private int dialogHeight;

    private CommentAdapter commentAdapter;

    private InputMethodManager inputMethodManager;
    RecyclerView commentList;

    /**
     * DialogFragment calls onCreateDialog before this method, so rootView and context are already
     * set when the views are wired here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView.findViewById(R.id.btn_close)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });

        rootView.findViewById(R.id.btn_at)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

        commentEdit = rootView.findViewById(R.id.edit);
        // Only the IME send action is consumed (returns true); any other action returns false so
        // the default handling still runs.
        commentEdit.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            sendComment();
                            return true;
                        }
                        return false;
                    }
                });

        // Mention callbacks show a toast when the same user, or a user with the same nickname, has
        // already been mentioned.
        commentEdit.setActionListener(
                new AtEditText.ActionListener() {
                    @Override
                    public void onAlreadyMentioned() {
                        ToastHelper toast = new ToastHelper(context);
                        toast.setMessage("你已经@过他了");
                        toast.show();
                    }

                    @Override
                    public void onMentionEvent() {
                    }

                    @Override
                    public void onSameNicknameMentioned() {
                        ToastHelper toast = new ToastHelper(context);
                        toast.setMessage("已经@了相同昵称的人");
                        toast.show();
                    }
                });

        TextView numsText = rootView.findViewById(R.id.nums);
        commentList = rootView.findViewById(R.id.recview);
        commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentAdapter(context);
        commentList.setAdapter(commentAdapter);

        // Kept in a field for the dismiss listener, which hides the keyboard.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 with RESULT_OK is handled; the "uid" and "user_nicename" extras
        // are passed on, and the null check covers a result that arrives before onActivityCreated
        // has set commentEdit.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String uid = data.getStringExtra("uid");
            String nickname = data.getStringExtra("user_nicename");

            if (commentEdit != null) {
                commentEdit.insertMention(uid, nickname);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The context is taken here and used by all later view and toast code in this fragment.
        context = getActivity();

        // Float product truncated to int: a 2000 px screen gives 1300 px.
        contentHeight = (int) (ScreenUtils.getAppScreenHeight() * 0.65F);

        // Inflated with a null parent, so the panel's size comes from the window attributes set
        // below, not from the root layout's params.
        rootView =
                LayoutInflater.from(context).inflate(R.layout.fragment_video_comment, null);
        dialogHeight = contentHeight;

        final Dialog dialog = new Dialog(context, R.style.dialogShare);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, fixed height and bottom gravity anchor the panel to the bottom edge of the
        // screen.
        lp.height = dialogHeight;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismiss path (close button, outside touch, back key), so
                        // the keyboard never stays open after the panel closes.
                        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    }
                });
        return dialog;
    }

    /**
     * The login check comes first; only then is the text trimmed, so input of only spaces trims to
     * empty and gets the prompt toast.
     */
    private void sendComment() {

        if (!UserSession.getInstance().isLoggedIn()) {
            ToastHelper toast = new ToastHelper(context);
            toast.setMessage("请先登录");
            toast.show();
            return;
        }

        String comment = commentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(comment)) {
            ToastHelper toast = new ToastHelper(context);
            // A non-empty comment is shown back to the user as a toast.
            toast.setMessage(comment);
            toast.show();
        } else {
            ToastHelper toast = new ToastHelper(context);
            toast.setMessage("请输入内容");
            toast.show();
        }
    }

}
