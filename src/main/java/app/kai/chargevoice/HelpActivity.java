/*
 * Shows the help screen. After the layout is set and ButterKnife binds three views, onViewClick
 * branches on the clicked view's id: it closes the screen, copies a website address or opens an
 * information dialog. All three clicks arrive through the listeners in the binding class.
 */
package app.kai.chargevoice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.kai.chargevoice.Utils.MyUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HelpActivity extends AppCompatActivity {

	@BindView(R.id.activity_help_toolbar_back)
	ImageView back;
	@BindView(R.id.title3_content)
	TextView url;
	@BindView(R.id.activity_help_toolbar_settings)
	ImageView help;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		ButterKnife.bind(this);
		initView();
	}

	//初始化
	private void initView() {
		MyUtils.setStatusColor(this, R.color.colorfafafa);
	}

	/**
	 * The ids listed here must match the branches below; an id that is listed but not tested is
	 * silently ignored.
	 */
	@OnClick({R.id.activity_help_toolbar_back, R.id.title3_content, R.id.activity_help_toolbar_settings})
	public void onViewClick(View view) {
		if (view.getId() == R.id.activity_help_toolbar_back) {
			finish();
		} else if (view.getId() == R.id.title3_content) {
			// Passes the address to MyUtils.copy, then the toast tells the user that it is on the
			// clipboard.
			MyUtils.copy("https://mp3cut.net/cn/", this);
			Toast.makeText(this, "网址已复制到剪贴板", Toast.LENGTH_SHORT).show();
		} else if (view.getId() == R.id.activity_help_toolbar_settings) {
			showInfo();
		}
	}

	/**
	 * Builds and shows a one-button dialog of usage notes. The button's lambda is empty because an
	 * AlertDialog closes itself when one of its buttons is pressed.
	 */
	private void showInfo() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("为了程序正常播放音乐，请参考常见问题手动添加为后台运行白名单，音乐播放最长时间为30秒/次，如果你喜欢这个软件的话，请打赏我一瓶肥仔快乐水吧~感激不尽~~~~~~反馈微信：example_wechat");
		builder.setPositiveButton("确定",
				(dialog, which) -> {

				}).show();
	}
}
