<#escape x as (x!)?html>
<#assign keys = ["name", "url", "url_no_extension", "children", "component"]>
<#macro tree list>
<ul>
<#list list as d>
<li><a href="#${d.name}">${d.name}</a><#if d.children?has_content><@tree d.children/></#if></li>
</#list>
</ul>
</#macro>
<#macro ports title list>
<h4>${title}</h4>
<table border="1">
<tr><th>Name</th><th>Direction</th><th>Type</th><th>Range</th><th>Notes</th></tr>
<#list list as p>
<tr><td>${p.name}</td><td>${p.direction}</td><td>${p.type}</td><td>${p.range}</td><td>${p.notes}</td></tr>
</#list>
</table>
</#macro>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${title}</title>
</head>
<body>
<h1>${title}</h1>
<@tree descriptors/>
<#list diagrams as d>
<h2 id="${d.name}">${d.name}</h2>
<img src="${d.url}" alt="${d.name}">
<#if d.component??>
<#assign c = d.component>
<h3>Component: ${c.name}</h3>
<p>Type: ${c.type}<br>Refinement type: ${c.refinementType}</p>
<p>${c.notes}</p>
<@ports "Input ports" c.inputPorts/>
<@ports "Output ports" c.outputPorts/>
<@ports "Parameters" c.parameters/>
</#if>
<#list d?keys as k>
<#if !keys?seq_contains(k)>
<h3>${k}</h3>
<p>${d[k]}</p>
</#if>
</#list>
</#list>
</body>
</html>
</#escape>
