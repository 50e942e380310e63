package com.fenvevo.module.location;

import com.fenvevo.base.AbstractMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 记录用户经纬度 Mapper 接口
 *
 */
@Component
@Mapper
public interface TbLocationMapper extends AbstractMapper<TbLocation> {}
