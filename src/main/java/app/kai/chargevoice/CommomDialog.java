/*
 * Shows a custom two-button dialog. Callers set the message, an optional OnCloseListener and
 * optional button labels before showing it, and onCreate then inflates the layout, finds the views
 * and applies those values once. Both buttons route through this class's onClick, which reports
 * the choice to the listener. Cancel also dismisses the dialog, while confirm leaves dismissing to
 * the listener. Touching outside does not close it.
 */
package app.kai.chargevoice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CommomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private TextView contentTxt;
    private ConstraintLayout dialog_box;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;


    /**
     * This constructor and the protected one set no content or listener, so the message stays
     * empty and taps are not reported.
     */
    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommomDialog setNegativeButton(String name){
        this.negativeName = name;
        return this;
    }

    public CommomDialog setPositiveButton(String name){
        this.positiveName = name;
        return this;
    }

    /**
     * Both names must be non-null, since equals is called on them; if either is empty, neither
     * label changes.
     */
    public CommomDialog setButtonText(String pName,String nName){
        if(!pName.equals("") && !nName.equals("")){
            this.positiveName = pName;
            this.negativeName = nName;
        }
        return  this;
    }

    /**
     * dialog_box is assigned only in initView, so this works only after onCreate has run.
     */
    public CommomDialog setDialogBgResourse(int resource){
        dialog_box.setBackgroundResource(resource);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){
        dialog_box = findViewById(R.id.c_dialog_box);
        contentTxt = findViewById(R.id.c_content);
        submitTxt = findViewById(R.id.c_btn_add);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.c_btn_cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // Labels set after onCreate are never applied, because they are read only here; empty or
        // null names keep the layout's default text.
        if(!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
        }
        if(!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.c_btn_cancel:
               if(listener!=null){
                   listener.onClick(this,false);
               }
                this.dismiss();
                break;
            case R.id.c_btn_add:
                // Confirm does not dismiss; the listener must call dismiss on the passed dialog to
                // close it, and with no listener the tap has no effect.
                if(listener!=null){
                    listener.onClick(this,true);
                }
                break;
        }
    }

    public interface  OnCloseListener{
        void onClick(Dialog dialog,boolean confirm);
    }
}
