/*
 * Shows the add-music screen. onCreate inflates the layout, binds the header back view through
 * ButterKnife and then tints the status bar, and a tap on that back view closes the activity.
 */
package app.kai.chargevoice.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.kai.chargevoice.R;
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

        setContentView(R.layout.activity_addmusic);
        // Binding must follow setContentView, because the lookups search the views the layout has
        // just created.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        MyUtils.setStatusColor(this, R.color.colorfafafa);
    }

    @OnClick({R.id.header_back})
    public void onViewClick(View view){

        if(view.getId() == R.id.header_back){
            finish();
        }
    }
}
