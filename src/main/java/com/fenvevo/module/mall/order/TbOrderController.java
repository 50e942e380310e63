/*
 * Exposes orders under /tb/order and overrides the inherited paging and saving endpoints. Paging
 * gets a page from the service, then fills each order's type, order status and pay status labels
 * from dictionary lookups and attaches its user from GlobalData. Saving gives orders without an id
 * a timestamp-based order number before handing them to the service.
 */
package com.fenvevo.module.mall.order;

import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.GlobalData;
import com.fenvevo.sys.dict.SysDictService;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/order")
public class TbOrderController extends AbstractController<TbOrderService, TbOrder> {

    /** 同一秒内的订单号以序号区分 */
    private static final AtomicInteger ORDER_SEQ = new AtomicInteger();

    @Autowired
    SysDictService sysDictService;

    /**
     * Changes the orders in place, so any list passed in, including the page's own list, comes
     * back with its labels set.
     */
    private void idToName(List<TbOrder> list) {

        for (TbOrder tbOrder : list) {

            tbOrder.setOrderTypeLabel(sysDictService.getLabel("order_type", tbOrder.getOrderType()));
            tbOrder.setOrderStatusLabel(sysDictService.getLabel("order_status", tbOrder.getOrderStatus()));
            tbOrder.setPayStatusLabel(sysDictService.getLabel("pay_status", tbOrder.getPayStatus()));

            // Attaches the user object that GlobalData holds for this order's userId.
            tbOrder.setSysUser(GlobalData.getSysUser(tbOrder.getUserId()));


        }
    }

    @Override
    public PageInfo<TbOrder> pageList(HttpServletRequest request, TbOrder tbOrder) {

        PageInfo<TbOrder> info = service.pageList(request, tbOrder);

        // Because idToName writes into the page's own list, the returned PageInfo already carries
        // the labels.
        idToName(info.getList());

        return info;
    }

    /**
     * 新增保存
     */
    @Override
    public ResultVO save(TbOrder tbOrder) {

        // Only new orders (id is null) get a number: the current time to the second as 14 digits
        // followed by a 3-digit sequence, so counter value 7 becomes suffix 007 and the value
        // after 999 is 000.
        if (tbOrder.getId() == null) tbOrder.setNo(DateUtil.format(new Date(), "yyyyMMddHHmmss") + String.format("%03d", ORDER_SEQ.getAndUpdate(i -> (i + 1) % 1000)));

        service.save(tbOrder);
        return success();
    }
}
