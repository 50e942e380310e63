package com.fenvevo.module.mall.product;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbProduct extends AbstractEntity<TbProduct> {
    /** 商品编号，IdGen生成 */
    String productId;

    /** ON: 上架, OFF: 下架, TRASH: 回收站 */
    String status;

    /** 库存 */
    Integer stock;
}
