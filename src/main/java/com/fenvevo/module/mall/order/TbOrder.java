/*
 * Order entity storing dictionary codes for order type, order status and pay status, plus userId,
 * with transient label and user fields for display.
 */
package com.fenvevo.module.mall.order;

import com.fenvevo.base.AbstractEntity;
import com.fenvevo.sys.user.SysUser;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbOrder extends AbstractEntity<TbOrder> {
    /** 订单号 */
    String no;

    /** 字典 order_type */
    String orderType;

    /** 字典 order_status */
    String orderStatus;

    /** 字典 pay_status */
    String payStatus;

    Integer userId;

    /**
     * Transient, so JPA never fills it; it holds text only if code sets it after loading.
     */
    @Transient
    String orderTypeLabel;

    @Transient
    String orderStatusLabel;

    @Transient
    String payStatusLabel;

    /** 下单用户 */
    @Transient
    SysUser sysUser;
}
