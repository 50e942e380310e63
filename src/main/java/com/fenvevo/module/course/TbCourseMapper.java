/*
 * Course mapper; inherits all data access from AbstractMapper.
 */
package com.fenvevo.module.course;

import com.fenvevo.base.AbstractMapper;

public interface TbCourseMapper extends AbstractMapper<TbCourse> {

}
