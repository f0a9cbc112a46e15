package com.hd.thunderstormwallpapers.thunderstorm.images;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The reward screen: shows the reward ("aijaz") and its text ("sarah"). Its button returns
 * RESULT_OK, so the host shows the loaded ad; leaving it any other way returns RESULT_CANCELED.
 */
public class RewardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        TextView reward = findViewById(R.id.reward);
        reward.setText(String.valueOf(getIntent().getLongExtra("aijaz", 0)));
        TextView message = findViewById(R.id.message);
        message.setText(getIntent().getStringExtra("sarah"));

        findViewById(R.id.watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
