<#assign base = ["id", "parent_id", "create_time"]>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
<view class="container">
<#list columns as c>
<#if !base?seq_contains(c.columnName)>
  <view class="row">
    <text class="label">${label(c)?xml}</text>
<#if c.dataType! == "Date">
    <picker mode="date" data-field="${c.field}" bindchange="onInput">
      <view class="input">{{form.${c.field} || '请选择'}}</view>
    </picker>
<#else>
    <input class="input" type="${(c.dataType! == "Integer")?then("number", (c.dataType! == "Double")?then("digit", "text"))}" data-field="${c.field}" bindinput="onInput"/>
</#if>
  </view>
</#if>
</#list>
  <button class="save" type="primary" bindtap="save">保存</button>
</view>
