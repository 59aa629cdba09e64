/*
 * Shows the add-music screen: onCreate sets the layout, binds views with ButterKnife and passes a
 * status bar colour to MyUtils. The header back arrow is the only control handled, and it closes
 * the screen.
 */
package app.kai.chargevoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.kai.chargevoice.Utils.MyUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddMusicActivity extends AppCompatActivity {
	@BindView(R.id.header_back)
	ImageView backHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which searches the window's views and
		// throws if a bound id is missing.
		setContentView(R.layout.activity_addmusic);
		ButterKnife.bind(this);
		initView();
	}

	//初始化
	private void initView() {
		MyUtils.setStatusColor(this, R.color.colorfafafa);
	}

    @OnClick({R.id.header_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.header_back) {
            finish();
        }
    }
}
