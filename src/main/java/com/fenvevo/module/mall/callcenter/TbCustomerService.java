package com.fenvevo.module.mall.callcenter;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户咨询，客服工作台表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@Entity
public class TbCustomerService extends AbstractEntity<TbCustomerService> {}
