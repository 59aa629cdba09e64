/*
 * Runs the help screen, which binds three views through ButterKnife and sends all their taps to
 * one handler. The back icon closes the screen, the text view copies a fixed web address to the
 * clipboard and shows a toast, and the toolbar settings icon opens an information dialog. The
 * status bar is tinted once, after binding.
 */
package app.kai.chargevoice.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.kai.chargevoice.R;
import app.kai.chargevoice.Utils.MyUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HelpActivity extends AppCompatActivity {
    @BindView(R.id.activity_help_toolbar_settings)
    ImageView help;

    @BindView(R.id.activity_help_toolbar_back)
    ImageView back;

    @BindView(R.id.title3_content)
    TextView url;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        MyUtils.setStatusColor(this, R.color.colorfafafa);
    }

    @OnClick({R.id.activity_help_toolbar_back, R.id.title3_content, R.id.activity_help_toolbar_settings})
    public void onViewClick(View view) {
        // The view id is compared with each bound id in turn; a view with none of these ids does
        // nothing.
        if (view.getId() == R.id.activity_help_toolbar_back) {
            this.finish();
        } else if (view.getId() == R.id.title3_content) {
            MyUtils.copy("https://mp3cut.net/cn/", this);
            Toast.makeText(this, "网址已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.activity_help_toolbar_settings) {
            showInfo();
        }
    }

    private void showInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button's listener is empty because an AlertDialog button dismisses the
        // dialog by itself; the dialog is not kept, so each tap builds a new one.
        builder.setMessage("为了程序正常播放音乐，请参考常见问题手动添加为后台运行白名单，音乐播放最长时间为30秒/次，如果你喜欢这个软件的话，请打赏我一瓶肥仔快乐水吧~感激不尽~~~~~~反馈微信：example_contact").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }
}
