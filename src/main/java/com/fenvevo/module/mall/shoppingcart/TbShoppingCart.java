package com.fenvevo.module.mall.shoppingcart;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 购物车
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbShoppingCart extends AbstractEntity<TbShoppingCart> {
    /** 数量 */
    Integer num;
}
