/*
 * Shows the screen for finishing every stage: on creation it sets the layout, shows a long toast
 * and requests an interstitial ad through Setting.showAd, which shows the ad once it loads. The
 * back button starts MainActivity and then passes 1 and 0 to Util.saveData.
 */
package wjx.com.guessmusic.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import wjx.com.guessmusic.MainActivity;
import wjx.com.guessmusic.R;
import wjx.com.guessmusic.Setting.Setting;
import wjx.com.guessmusic.Util.Util;

/**
 * 文件名称：FinishAty
 * 类的介绍：完成小游戏界面
 */
public class FinishAty extends Activity {
    private ImageButton imgBtnReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_finish);
        Toast.makeText(this, "恭喜通关，点击关闭按钮可以重复再来", Toast.LENGTH_LONG).show();
        // Passes this Activity, since showAd casts its context to Activity.
        Setting.showAd(this);
        imgBtnReturn = findViewById(R.id.btn_bar_back);
        imgBtnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startActivity(FinishAty.this, MainActivity.class);
                Util.saveData(FinishAty.this, 1, 0);
            }
        });

    }
}
