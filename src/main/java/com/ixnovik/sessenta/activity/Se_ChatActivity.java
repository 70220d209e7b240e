/*
 * Opens a one-to-one chat with the local contact whose UserId equals the injected id. History
 * comes from ChatDataBean rows that match that id and the signed-in user's id. Each sent message
 * is appended to the in-memory list, inserted into the database and mirrored into the
 * ConversationBean for the pair, which is created on the first message. The report button only
 * shows a toast.
 */
package com.ixnovik.sessenta.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import butterknife.OnClick;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.adapter.ChatAdapter2;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.bean.BaseActivity;
import com.ixnovik.sessenta.bean.DaoSession;
import com.ixnovik.sessenta.data.ChatDataBean;
import com.ixnovik.sessenta.data.ChatDataBeanDao;
import com.ixnovik.sessenta.data.ConversationBean;
import com.ixnovik.sessenta.data.ConversationBeanDao;
import com.ixnovik.sessenta.data.User;
import com.ixnovik.sessenta.data.UserBean;
import com.ixnovik.sessenta.data.UserBeanDao;
import com.ixnovik.sessenta.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Se_ChatActivity extends BaseActivity {
    @BindView(R.id.message_Et)
    EditText messageET;

    @BindView(R.id.ImageText_rlv)
    RecyclerView ImageTextrecycler;
    private ChatAdapter2 imageTextAdapter;
    /**
     * The same list instance is handed to ChatAdapter2. It is therefore changed in place with
     * clear, addAll and add, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<ChatDataBean> imageTextList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private UserBean contact;
    @Autowired
    long id;
    private User user;
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        init();
        initData();
    }


    private void init() {
        imageTextAdapter = new ChatAdapter2(this, imageTextList);
        linearLayoutManager = new LinearLayoutManager(this);
        ImageTextrecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.scrollToPositionWithOffset(imageTextAdapter.getItemCount() - 1, 0);
        ImageTextrecycler.setAdapter(imageTextAdapter);
        user = UserModel.getInstance().getUser();
        daoSession = MyApplication.getInstance().getDaoSession();
        Log.e("Voice-->","Seclect  id"+id);
       // A UserBean with UserId equal to id must exist, because get(0) throws on an empty result.
       // When several rows match, the first becomes the contact.
       List<UserBean> userBeans = daoSession.getUserBeanDao().queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(id)).list();
        Log.e("Voice-->","Seclect"+userBeans.toString()); contact = userBeans.get(0);
        initNavigationBar(R.mipmap.back,contact.getNick(),R.mipmap.report,R.color.colorbarback,1);
        setOnclicklistener(new onNaviationlistener() {
            @Override
            public void onclickLeft() {
                finish();
            }

            @Override
            public void onclickRight() {
                Toast("已举报！");
            }
        });
    }


    @OnClick(R.id.send_Iv)
    public void OnclikSend(View view) {
        switch (view.getId()) {
            case R.id.send_Iv:
                // Only the exact empty string is rejected with a toast. A whitespace-only message
                // is still sent.
                if (!messageET.getText().toString().equals("")) {
                    // The message is built from the current user's id, the contact id, the value
                    // 2, the text and null.
                    ChatDataBean chatDataBean = new ChatDataBean(user.getId(),id, 2,
                            messageET.getText().toString(),null);
                    imageTextList.add(chatDataBean);
                    messageET.setText("");
                    hideSoftInput();
                    imageTextAdapter.notifyDataSetChanged();
                    // Scrolls to the new last item after the adapter is notified. For example,
                    // with five messages it scrolls to position 4.
                    linearLayoutManager.scrollToPositionWithOffset(imageTextAdapter.getItemCount() - 1, 0);
                    // The database write and the conversation update happen after the UI has
                    // already shown the message.
                    chatMsgToDb(chatDataBean);
                }else
                    Toast("不能发送空消息!");
                break;
        }
    }

    private void initData() {
         // Matches rows whose Userid is the contact id and whose Id is the current user's id. An
         // empty result leaves imageTextList untouched.
         List<ChatDataBean> list = daoSession.getChatDataBeanDao().queryBuilder()
                .where(ChatDataBeanDao.Properties.Userid.eq(id),
                        ChatDataBeanDao.Properties.Id.eq(user.getId())).list();
        if (list.size() != 0) {
            imageTextList.clear();
            imageTextList.addAll(list);
            imageTextAdapter.notifyDataSetChanged();
        }

    }


    public void chatMsgToDb(ChatDataBean bean) {
        daoSession.getChatDataBeanDao().insert(bean);
        updateConversation(bean);
    }

    private void updateConversation(ChatDataBean bean) {
        // An existing conversation only gets today's month-day date and the new last message.
        // Otherwise a new row is built from the message's id and userid plus the contact's face
        // and nick.
        ConversationBean conversationBean = daoSession.getConversationBeanDao().queryBuilder()
                .where(ConversationBeanDao.Properties.Id.eq(user.getId()),
                        ConversationBeanDao.Properties.Userid.eq(id)).unique();
        if (conversationBean == null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            ConversationBean newConversationBean = new ConversationBean();
            newConversationBean.setDate(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            newConversationBean.setHeadurl(contact.getFace());
            newConversationBean.setId(bean.getId());
            newConversationBean.setNick(contact.getNick());
            newConversationBean.setUserid(bean.getUserid());
            newConversationBean.setLastmsg(bean.getMsg());
            daoSession.getConversationBeanDao().insert(newConversationBean);
            Log.e("Voice-->", "insert（）");
        }else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            conversationBean.setDate(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            conversationBean.setLastmsg(bean.getMsg());
            daoSession.getConversationBeanDao().update(conversationBean);
            Log.e("Voice-->", "updata（）");
        }
    }

    private void Toast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
