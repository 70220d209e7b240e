/*
 * Edits one field. The "type" extra chooses the input kind, the bar title and the result code.
 * Submitting non-empty text returns it in the "data" extra with that result code and finishes the
 * activity.
 */
package com.ixnovik.sessenta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.bean.BaseActivity;

public class Se_EditAcivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    private Intent intent;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        init();
    }




    private void init() {
        // Type 2 gives code 6 with text input, type 3 gives code 9 with text input, and type 4
        // gives code 12 with number input. Any other type leaves code at 0, which equals
        // Activity.RESULT_CANCELED, and leaves the title empty.
        int type = getIntent().getIntExtra("type", 0);
        String name="";
        switch (type){
            case 2:
                code = 6;
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                name ="活动内容";
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                code = 9;
                name = "活动地址";
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                name = "报名人数";
                code = 12;
                break;
        }
        initNavigationBar(R.mipmap.back,name,-1,R.color.colorbarback,1);
         setOnclicklistener(new onNaviationlistener() {
             @Override
             public void onclickLeft() {
                 finish();
             }

             @Override
             public void onclickRight() {

             }
         });
    }

    @OnClick(R.id.bt_sign)
    public void onClick() {
        String str =editText.getText().toString();
        // Empty text does nothing: no result is set and the activity stays open.
        if (!str.equals("")){
            intent = new Intent();
            intent.putExtra("data",str);
            setResult(code,intent);
            finish();
        }
    }
}
