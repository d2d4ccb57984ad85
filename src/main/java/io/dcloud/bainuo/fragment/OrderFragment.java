/*
 * Shows one list of orders, chosen by a path argument: "0" loads through MyOrderPresenter.noPay
 * and "1" through pay, each with its own page counter. initData builds an Authorization header
 * from the stored token and asks for page 0. Load-more bumps the matching counter and asks again.
 * onScuess, called back by the presenter, creates or extends the adapter for whichever reply type
 * arrives, while pull-to-refresh only hides the spinner.
 */
package io.dcloud.bainuo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.NoOrderListAdapter;
import io.dcloud.bainuo.adapter.OrderListAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.NoPayOrderBean;
import io.dcloud.bainuo.bean.PayOrderBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单
public class OrderFragment extends BaseFragment implements Contract.BaseView{
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in initData with this fragment as the callback view; loadMoreListener uses it
     * together with path, both of which initData sets.
     */
    private MyOrderPresenter myOrderPresenter;
    private String path;
    /**
     * Request headers shared by every page request; they hold only Authorization.
     */
    private Map<String,Object>headmap;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    private OrderListAdapter orderListAdapter;
    private NoOrderListAdapter noOrderListAdapter;
    /**
     * Stores the list kind under the "paths" key, which initData reads back; only "0" and "1" lead
     * to any request.
     */
    public static OrderFragment newIntence(String path) {
        OrderFragment orderFragment=new OrderFragment();
        Bundle bundle=new Bundle();
        bundle.putString("paths",path);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    @Override
    protected void initData() {
         String token=SharedPreferencesUtil.getInstance(getContext()).getSP("token");
       headmap=new HashMap<>();
        headmap.put("Authorization",token);
        // Requires the "paths" argument, because a null default would make path.equals throw
        // below.
        path=getArguments().getString("paths",null);
        myOrderPresenter=new MyOrderPresenter(this);
        if (path.equals("0")){
            // The first request uses page 0; the counter only grows on load-more.
            myOrderPresenter.noPay(headmap,page);

        }else if (path.equals("1")){
            myOrderPresenter.pay(headmap,page1);

        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        img.setBackgroundResource(R.mipmap.dingdan);

        // Turns on SwipeRecyclerView's built-in load-more footer; loadMoreFinish in onScuess tells
        // it whether more pages remain.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }
    /**
     * Page counters for the noPay and pay lists; only the one matching path ever changes.
     */
    private int page = 0;
    int page1 = 0;
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the spinner after 2000 ms without asking the presenter for data; the null
            // check covers refreshLayout having been cleared by unbind in the meantime.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 2000);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (path.equals("0")){
                // Incremented before the request, so the first load-more asks for page 1 after the
                // initial page 0.
                page++;
                // The presenter call is posted to the UI thread through getActivity(), which
                // depends on the fragment still being attached.
                getActivity().runOnUiThread(()->{
                    myOrderPresenter.noPay(headmap,page);
                });
            }else if (path.equals("1")){
                page1++;
                getActivity().runOnUiThread(()->{
                    myOrderPresenter.pay(headmap,page1);
                });
            }
        }
    };

    /**
     * The reply type decides the adapter. A total above 0 hides the empty-state views; the first
     * page installs the adapter and later pages are added to its rows, and load-more goes on while
     * fewer rows than the total are shown. A total of 0 keeps them visible with the no-orders text.
     */
    @Override
    public void onScuess(Object object) {

        if (object instanceof PayOrderBean){
            PayOrderBean.DateBean date = ((PayOrderBean) object).getDate();
            if (date.getTotal()>0){
                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                List< PayOrderBean.DateBean.ListBean> list = date.getList();
                // The first reply of this kind creates the adapter with that page's rows; later
                // replies append to its data and redraw the whole list.
                if (orderListAdapter == null) {
                    orderListAdapter=new OrderListAdapter(1,list);
                    recyclerView.setAdapter(orderListAdapter);
                } else {
                    orderListAdapter.getData().addAll(list);
                    orderListAdapter.notifyDataSetChanged();
                }
                // Worked example: with a total of 25 and 10 items shown, 10 < 25 keeps load-more
                // on, and once 25 are shown it turns off; false marks the result as not empty.
                recyclerView.loadMoreFinish(false, orderListAdapter.getItemCount() < date.getTotal());
            }else{
                shoucang.setText("暂无订单");
            }

        }else if (object instanceof NoPayOrderBean){
           NoPayOrderBean.DateBean date = ((NoPayOrderBean) object).getDate();
            if (date.getTotal()>0){
                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                List< NoPayOrderBean.DateBean.ListBean> list = date.getList();
                if (noOrderListAdapter == null) {
                    noOrderListAdapter=new NoOrderListAdapter(2,list);
                    recyclerView.setAdapter(noOrderListAdapter);
                } else {
                    noOrderListAdapter.getData().addAll(list);
                    noOrderListAdapter.notifyDataSetChanged();
                }
                recyclerView.loadMoreFinish(false, noOrderListAdapter.getItemCount() < date.getTotal());
            }else {
                shoucang.setText("暂无订单");
            }

        }
    }

    /**
     * A failed request changes nothing on screen: the list, empty views and page counter stay as
     * they were.
     */
    @Override
    public void onFaile(String msg) {

    }
}
