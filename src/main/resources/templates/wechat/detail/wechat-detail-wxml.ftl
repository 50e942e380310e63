<#assign base = ["id", "parent_id", "create_time"]>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
<view class="container">
<#list columns as c>
<#if !base?seq_contains(c.columnName)>
  <view class="row">
    <text class="label">${label(c)?xml}</text>
    <text class="value">{{entity.${c.field}}}</text>
  </view>
</#if>
</#list>
</view>
