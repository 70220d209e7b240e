/*
 * Fetches a list of circle entries from the network and shows it. On send, it wraps the typed text
 * in a Dynamic and routes it to /app/exmin with type 2, where ExamineActivity inserts it into the
 * local database. One Dynamic is prepared in init and reused for every send.
 */
package com.ixnovik.sessenta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.adapter.LeaveMessageAdapter;
import com.ixnovik.sessenta.bean.BaseActivity;
import com.ixnovik.sessenta.bean.Dynamic;
import com.ixnovik.sessenta.entity.CA_CircleListRespone;
import com.ixnovik.sessenta.model.UserModel;
import com.ixnovik.sessenta.uitil.CA_GsonUtil;
import com.ixnovik.sessenta.ym_network.NetWordResult;
import com.ixnovik.sessenta.ym_network.NetWorkCallBack;
import com.ixnovik.sessenta.ym_network.request.NetWorkRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class Se_LeaveMessageActivity extends BaseActivity {


    @BindView(R.id.rv_lmb)
    RecyclerView rvLmb;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_cuo)
    ImageView ivCuo;
    @BindView(R.id.ll_cuo)
    LinearLayout llCuo;
    @BindView(R.id.iv_send_bottom)
    ImageView ivSendBottom;
   private LeaveMessageAdapter adapter;
   private List<CA_CircleListRespone> messageList;
   private Dynamic dynamic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yy__leave_message);
        init();
        initNavigationBar(R.mipmap.back,"留言板",-1,R.color.colorbarback,1);

    }


    private void init() {
        // The Dynamic carries the signed-in user's id, type 48 and today's date as yyyy-MM-dd.
        // Only content and time change between sends.
        dynamic = new Dynamic();
        dynamic.setId(UserModel.getInstance().getUser().getId());
        dynamic.setType(48);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dynamic.setDate(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        getNetData();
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

    private void getNetData() {
        // The first argument is random from 0 to 29, because nextInt's bound is exclusive, so
        // repeated openings pass different values. The other two arguments stay fixed at 30 and 1.
        NetWorkRequest.getCircleList(new Random().nextInt(30), 30, 1,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                    }
                    @Override
                    public void onSuccess(NetWordResult result) throws JSONException {
                        // On success the data is parsed into CA_CircleListRespone objects and
                        // handed to initData. On failure only a toast is shown, and the list keeps
                        // no adapter.
                        List<CA_CircleListRespone> list = CA_GsonUtil.GsonToList(result.getData(), CA_CircleListRespone.class);
                        initData(list);
                    }

                    @Override
                    public void onFail(NetWordResult result, String msg) {
                        Toast.makeText(Se_LeaveMessageActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnd() {
                    }
                }));
    }

    private void initData(List<CA_CircleListRespone> list) {
        messageList = list;
        // initData builds a new adapter, layout manager and divider from the given list. It runs
        // once per successful response.
        adapter = new LeaveMessageAdapter(this,messageList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvLmb.setLayoutManager(manager);
        rvLmb.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvLmb.setAdapter(adapter);
    }

    @OnClick({R.id.iv_send_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send_bottom:
                String s = et.getText().toString();
                if (!s.equals("")){
                    // The time is the two-digit month followed by the month character, for example
                    // "03月" for March.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月");
                    dynamic.setContent(s);
                    dynamic.setTime(sdf.format(new Date(System.currentTimeMillis())));
                    // The shared dynamic is passed as a Serializable route parameter together with
                    // type 2, which selects the title branch in ExamineActivity.
                    ARouter.getInstance().build("/app/exmin")
                            .withInt("type",2)
                            .withSerializable("dynamic",dynamic)
                            .navigation();
                    // The input is cleared after navigation. The dynamic keeps this content until
                    // the next send overwrites it.
                    et.setText("");
                }else
                    Toast.makeText(this, "发送内容不能为空！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
