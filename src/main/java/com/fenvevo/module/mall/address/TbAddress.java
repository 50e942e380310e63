package com.fenvevo.module.mall.address;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录用户收货地址
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class TbAddress extends AbstractEntity<TbAddress> {}
